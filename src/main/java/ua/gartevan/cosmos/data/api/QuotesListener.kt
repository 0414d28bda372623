/*
 * Sends the quote list from each QuotesLO update to a coroutine producer channel.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.model.lo.QuotesLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.utils.offerSafely

class QuotesListener(private val scope: ProducerScope<ListTO>) : SimpleLiveObjectListener() {

    @ExperimentalCoroutinesApi
    override fun dataChanged(liveObject: LiveObject) {
        // The cast is unchecked, so any other live-object type throws. The value sent is the
        // ListTO held inside the quotes.
        scope.offerSafely((liveObject as QuotesLO).quotes.quotes)
    }

}
