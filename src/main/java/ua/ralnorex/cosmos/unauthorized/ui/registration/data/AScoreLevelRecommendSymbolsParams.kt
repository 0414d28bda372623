/*
 * Request parameters for the symbols call, with the single constructor value passed straight to
 * RequestParams.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import ua.gartevan.cosmos.request.RequestParams

class AScoreLevelRecommendSymbolsParams(
    openPriceHandlerHash: Any
) : RequestParams(openPriceHandlerHash)
