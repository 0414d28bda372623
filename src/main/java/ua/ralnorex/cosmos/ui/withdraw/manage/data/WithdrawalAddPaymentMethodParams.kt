/*
 * Holds the input for adding a payment method. The action puts type, details, comment and
 * documentId into the request body, and source goes to RequestParams.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import com.google.gson.JsonObject

import ua.gartevan.cosmos.request.RequestParams

class WithdrawalAddPaymentMethodParams(
    val type: Int,
    val details: JsonObject,
    val comment: String?,
    val documentId: String?,
    source: Any?
) : RequestParams(source)
