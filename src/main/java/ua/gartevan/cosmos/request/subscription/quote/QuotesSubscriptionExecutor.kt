/*
 * Specializes SubscriptionExecutor for quotes of one instrument. Unlike the sibling executors, it
 * also extends the listener-subscription step so that the quotes live object is pointed at the
 * instrument carried in the params.
 */
package ua.gartevan.cosmos.request.subscription.quote

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.api.QuotesResponseTO
import com.fenvetro.dxmarket.client.model.lo.QuotesLO
import com.fenvetro.dxmobile.cosmos.util.ListUtil
import com.fenvetro.mobtr.model.LiveObjectListener

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope

import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class QuotesSubscriptionExecutor(app: CosmosApplication) :
    SubscriptionExecutor<QuotesSubscriptionParams, QuotesLO, QuotesResponseTO>(app) {
    override fun getLiveObject(params: QuotesSubscriptionParams): QuotesLO = QuotesLO.getInstance(app.registry)

    override fun subscribeListener(
        scope: ProducerScope<*>,
        params: QuotesSubscriptionParams,
        lo: QuotesLO,
        listener: LiveObjectListener
    ) {
        // The base registration runs first, and the instrument is applied only after it has
        // returned.
        super.subscribeListener(scope, params, lo, listener)
        // Sets the live object's instruments to a list built from the single params.instrument, so
        // one subscription covers exactly one instrument.
        lo.setInstruments(ListUtil.createListOf(params.instrument))
    }
}
