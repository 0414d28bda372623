/*
 * Carries the accounts to deactivate and a request source, which is also handed to RequestParams.
 */
package ua.ralnorex.cosmos.api.http.freeform.account.deactivate

import ua.gartevan.cosmos.request.RequestParams

data class DeactivateAccountParams(
    val accounts: List<String>, val requestSource: String
) : RequestParams(requestSource)
