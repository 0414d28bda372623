/*
 * Carries the two one-click flags to the executor, plus a source string that is passed to
 * RequestParams.
 */
package ua.gartevan.cosmos.request.rest.one_click_trading

import ua.gartevan.cosmos.request.RequestParams

class OneClickTradingRequestParams(
    val oneClickEnabled: Boolean,
    val updateSettings: Boolean,
    source: String
) : RequestParams(source)
