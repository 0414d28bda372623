/*
 * Detaches itself from the live object on its first data change and otherwise ignores the update.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject

class CloseMultipleOrdersListener : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject?) {
        liveObject?.removeLiveObjectListener(this)
    }

}
