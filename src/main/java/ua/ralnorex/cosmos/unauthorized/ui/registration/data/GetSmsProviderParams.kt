/*
 * Holds the country value that is sent in the SMS provider request body.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import ua.gartevan.cosmos.request.RequestParams

class GetSmsProviderParams(
    val countryDbValue: String,
    source: Any?
) : RequestParams(source)
