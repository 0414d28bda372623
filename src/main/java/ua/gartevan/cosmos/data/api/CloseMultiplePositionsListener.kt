/*
 * Listener whose data-change callback does nothing, so updates it receives have no effect.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject

class CloseMultiplePositionsListener : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject) {

    }

}
