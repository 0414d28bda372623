/*
 * Holds the customer id to look up and the request source, which defaults to empty.
 */
package ua.ralnorex.cosmos.api.http.rest.registration.dto

import ua.gartevan.cosmos.request.RequestParams

data class RegistrationTimeParams(val customerId: String, val requestSource: String = "") :
    RequestParams(requestSource)
