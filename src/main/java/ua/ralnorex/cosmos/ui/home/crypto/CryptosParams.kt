/*
 * Carries the type value sent in the cryptos request body and passes source to RequestParams.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import ua.gartevan.cosmos.request.RequestParams

class CryptosParams(
    val type: String,
    source: Any?
) : RequestParams(source)
