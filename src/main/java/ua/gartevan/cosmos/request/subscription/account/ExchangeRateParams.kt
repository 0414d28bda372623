/*
 * Carries the currency pairs for an exchange-rate request, plus the source given to the base
 * params.
 */
package ua.gartevan.cosmos.request.subscription.account

import ua.gartevan.cosmos.request.RequestParams

class ExchangeRateParams(val currencyPairs: List<*>, source: Any?) : RequestParams(source)
