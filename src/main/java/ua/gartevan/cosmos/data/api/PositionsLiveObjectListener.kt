/*
 * Pushes each positions update into a producer scope's channel via offerSafely, casting the live
 * object's current value to PositionsResponseTO.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.position.PositionsResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.utils.offerSafely

class PositionsLiveObjectListener(private val scope: ProducerScope<PositionsResponseTO>) :
    SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject) {
        scope.offerSafely(liveObject.current as PositionsResponseTO)
    }

}
