/*
 * Turns live-object updates for positions into lists of PositionTO and sends them to a coroutine
 * producer. Each update first logs a timed "positions" event on the service's trace helper, then
 * takes the positions out of the response and forwards them.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.position.PositionsResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.utils.offerSafely

class PositionsListener(private val impl: TransportApiServiceImpl,
                        private val scope: ProducerScope<List<PositionTO>>) : SimpleLiveObjectListener() {

    @ExperimentalCoroutinesApi
    override fun dataChanged(liveObject: LiveObject) {
        impl.tracePerformanceHelper.logTimedEvent("positions")
        // If the current value is not a PositionsResponseTO, this is null and nothing is sent for
        // that update.
        val positions = (liveObject.current as? PositionsResponseTO)?.positions
        // filterIsInstance keeps only the PositionTO elements of the list.
        if (positions != null) scope.offerSafely(positions.filterIsInstance<PositionTO>())
    }

}
