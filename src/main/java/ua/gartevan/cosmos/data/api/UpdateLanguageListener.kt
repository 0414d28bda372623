/*
 * A live-object listener whose dataChanged does nothing, so updates to the language are ignored.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject

class UpdateLanguageListener : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
    }
}
