/*
 * Handles the reply to a client authorize-or-payment call. A reply whose transactionStatus is not
 * ERROR goes on to Jalvenex.handleClientPaymentResponse, together with the initial payment input,
 * the earlier body, the serverTransId and the v2 flag captured here. An ERROR reply or a missing
 * reply is reported through internalCallback.onFailure.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.model.Error

internal class ClientPaymentAuthorizeHandler(
    private val initPaymentInput: JsonObject,
    private val body: JsonObject,
    private val serverTransId: String?,
    private val v2supported: Boolean,
    private val internalCallback: InternalCallback<JsonObject>,
) : (JsonObject?, Throwable?, HashMap<String, Any?>?) -> Unit {

    override fun invoke(resp: JsonObject?, error: Throwable?, errMap: HashMap<String, Any?>?) {
        Jalvenex.debugInfo?.append("clientPayment.clientAuthorize3dOrClientPayment, ")
        if (resp != null) {
            // A reply with no transactionStatus counts as ERROR.
            val transactionStatus = resp["transactionStatus"]?.asString ?: "ERROR"
            if (transactionStatus != "ERROR") {
                Jalvenex.handleClientPaymentResponse(
                    initPaymentInput,
                    body,
                    resp,
                    serverTransId,
                    v2supported,
                    internalCallback
                )
            } else {
                internalCallback.onFailure(
                    "ERROR",
                    resp["gwExtendedErrorCode"]?.asInt
                        ?: resp["gwErrorCode"]?.asInt
                        ?: resp["paymentMethodErrorCode"]?.asInt
                        ?: resp["errCode"]?.asInt,
                    resp["gwErrorReason"]?.asString ?: resp["paymentMethodErrorReason"]?.asString
                    ?: resp["reason"]?.asString,
                    errMap ?: resp.asMap()
                )
            }
        } else {
            Jalvenex.debugInfo?.append("clientPayment.clientAuthorize3dOrClientPayment(error = $error), ")
            internalCallback.onFailure(
                "ERROR",
                Error.INTERNAL_ERROR.errorCode,
                "${Error.INTERNAL_ERROR.errorDescription}${if (error?.localizedMessage != null) ", ${error.localizedMessage}" else ""}",
                errMap
            )
        }
    }

}
