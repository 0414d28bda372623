/*
 * Sends the instrument list from each search response update to a coroutine producer channel.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.InstrumentsResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.utils.offerSafely

class SearchInstrumentsListener(private val scope: ProducerScope<ListTO>) : SimpleLiveObjectListener() {

    @ExperimentalCoroutinesApi
    override fun dataChanged(liveObject: LiveObject) {
        // This is an unchecked cast, so a current value that is not an InstrumentsResponseTO
        // throws, and nothing is offered.
        val response = liveObject.current as InstrumentsResponseTO
        scope.offerSafely(response.instruments)
    }

}
