/*
 * A live-object listener whose dataChanged does nothing, so every update it receives is ignored.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject

class FirebaseTokenListener : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject) {
    }

}
