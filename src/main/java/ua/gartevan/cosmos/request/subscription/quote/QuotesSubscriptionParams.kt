/*
 * Request parameters for a quotes subscription: a RequestParams built with null and false, plus
 * one instrument set by the public constructor and read-only afterwards.
 */
package ua.gartevan.cosmos.request.subscription.quote

import com.fenvetro.dxmarket.api.InstrumentTO

import ua.gartevan.cosmos.request.RequestParams

class QuotesSubscriptionParams protected constructor() : RequestParams(null, false) {
    var instrument: InstrumentTO? = null
        private set

    constructor(instrument: InstrumentTO) : this() {
        this.instrument = instrument
    }

    override fun toString(): String = "QuotesSubscriptionParams(instrument=$instrument) ${super.toString()}"
}
