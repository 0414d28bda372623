/*
 * Params for the restrictions request, holding only a requestSource that defaults to empty.
 */
package ua.ralnorex.cosmos.api.http.rest.restrictions

import ua.gartevan.cosmos.request.RequestParams

data class RestrictionsRequestParams(
    val requestSource: String = ""
) : RequestParams(requestSource)
