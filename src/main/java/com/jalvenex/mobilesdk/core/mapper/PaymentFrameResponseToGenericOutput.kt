/*
 * Turns a JSON response from the payment frame into one of two output models, after merging in
 * values supplied by the caller. map deep-copies the source and writes each non-null addition onto
 * the copy. It then reads the result, the error code and description, and the card and 3-D Secure
 * fields from that copy. It picks the transaction id by a rule that depends on the two flags. The
 * raw response map attached to the output is parsed from the untouched source, so it never
 * contains the additions. isCreatePayment chooses which model is built.
 */
package com.jalvenex.mobilesdk.core.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.Jalvenex
import com.jalvenex.mobilesdk.core.model.NVAuthenticate3dOutput
import com.jalvenex.mobilesdk.core.model.NVCreatePaymentOutput
import com.jalvenex.mobilesdk.core.model.NVOutput
import java.lang.reflect.Type

/**
 * The constructor values are fixed per instance, so each mapper serves one kind of call. Additions
 * whose value is null are never written.
 */
class PaymentFrameResponseToGenericOutput(
    private val additions: Map<String, String?>,
    private val isCreatePayment: Boolean,
    private val isThreeD2: Boolean
) : Mapper<JsonObject, NVOutput> {
    fun map(source: JsonObject): NVOutput {
        // deepCopy leaves the caller's JsonObject unchanged. addProperty replaces an existing key,
        // so an addition overrides the same field in the response: additions {"result":"APPROVED"}
        // over a source "result":"DECLINED" yields "APPROVED".
        val sourceWithAdditions = source.deepCopy().apply {
            additions.entries.forEach { (key: String, value: String?) ->
                value?.let { actualValue -> addProperty(key, actualValue) }
            }
        }

        // Parsed from source, not the copy. Gson turns JSON numbers into Double in an untyped map,
        // which matters for the transactionId lookup below.
        val responseMap: HashMap<*, *>? = Gson().fromJson(source, HashMap::class.java as Type)

        // Falls back to "ERROR" when the key is absent or invokeOrNull yields null.
        val result: String = invokeOrNull { sourceWithAdditions["result"]?.asString }
            ?: "ERROR"

        // The first non-null code wins, in the listed order. Gson's asInt also parses numeric
        // strings, so an added errCode "42" with no gateway codes gives 42.
        val errorCode: Int? = invokeOrNull {
            sourceWithAdditions["gwExtendedErrorCode"]?.asInt
                ?: sourceWithAdditions["gwErrorCode"]?.asInt
                ?: sourceWithAdditions["paymentMethodErrorCode"]?.asInt
                ?: sourceWithAdditions["errCode"]?.asInt
        }
        // Logs only the errorDescription key, before the fallbacks below. The later log shows the
        // value actually chosen.
        Jalvenex.log("[MKMK] PaymentFrameResponseToGenericOutput.sourceWithAdditions.errorDescription = ${invokeOrNull { sourceWithAdditions["errorDescription"]?.asString }}")
        val errorDescription: String? = invokeOrNull {
            // Same first-non-null priority as the error code: errorDescription, then
            // gwErrorReason, paymentMethodErrorReason, reason.
            sourceWithAdditions["errorDescription"]?.asString
                ?: sourceWithAdditions["gwErrorReason"]?.asString
                ?:sourceWithAdditions["paymentMethodErrorReason"]?.asString
                ?:sourceWithAdditions["reason"]?.asString
        }
        Jalvenex.log("[MKMK] errorDescription = $errorDescription")
        // For 3DS2 authentication the added transactionId takes priority; otherwise the response's
        // does. A numeric id in the response reads back as a Double such as 123.0, so the as?
        // String cast gives null and the addition is used instead.
        val transactionId: String? = if (isThreeD2 && !isCreatePayment) {
            additions["transactionId"] ?: (responseMap?.get("transactionId") as? String)
        } else {
            (responseMap?.get("transactionId") as? String) ?: additions["transactionId"]
        }

        if (isCreatePayment) {
            // Unlike the authentication model, this output has no cavv, eci, xid, dsTransID or
            // ccTempToken. cancelled defaults to false when absent or unreadable.
            return NVCreatePaymentOutput(
                result = result,
                userPaymentOptionId = invokeOrNull { sourceWithAdditions["userPaymentOptionId"]?.asString },
                ccCardNumber = invokeOrNull { sourceWithAdditions["ccCardNumber"]?.asString },
                bin = invokeOrNull { sourceWithAdditions["bin"]?.asString },
                last4Digits = invokeOrNull { sourceWithAdditions["last4Digits"]?.asString },
                ccExpMonth = invokeOrNull { sourceWithAdditions["ccExpMonth"]?.asString },
                ccExpYear = invokeOrNull { sourceWithAdditions["ccExpYear"]?.asString },
                transactionId = transactionId,
                threeDReasonId = invokeOrNull { sourceWithAdditions["threeDReasonId"]?.asString },
                threeDReason = invokeOrNull { sourceWithAdditions["threeDReason"]?.asString },
                challengePreferenceReason = invokeOrNull { sourceWithAdditions["challengePreferenceReason"]?.asString },
                isLiabilityOnIssuer = invokeOrNull { sourceWithAdditions["isLiabilityOnIssuer"]?.asBoolean },
                cancelled = invokeOrNull { sourceWithAdditions["cancelled"]?.asBoolean } ?: false,
                challengeCancelReasonId = invokeOrNull { sourceWithAdditions["challengeCancelReasonId"]?.asString },
                challengeCancelReason = invokeOrNull { sourceWithAdditions["challengeCancelReason"]?.asString },
                errorCode = errorCode,
                errorDescription = errorDescription,
                response = responseMap
            )
        }

        // Every call that is not create-payment ends here, whether or not isThreeD2 is set.
        return NVAuthenticate3dOutput(
            result = result,
            userPaymentOptionId = invokeOrNull { sourceWithAdditions["userPaymentOptionId"]?.asString },
            cavv = invokeOrNull { sourceWithAdditions["cavv"]?.asString },
            eci = invokeOrNull { sourceWithAdditions["eci"]?.asString },
            xid = invokeOrNull { sourceWithAdditions["xid"]?.asString },
            dsTransID = invokeOrNull { sourceWithAdditions["dsTransID"]?.asString },
            ccCardNumber = invokeOrNull { sourceWithAdditions["ccCardNumber"]?.asString },
            bin = invokeOrNull { sourceWithAdditions["bin"]?.asString },
            last4Digits = invokeOrNull { sourceWithAdditions["last4Digits"]?.asString },
            ccExpMonth = invokeOrNull { sourceWithAdditions["ccExpMonth"]?.asString },
            ccExpYear = invokeOrNull { sourceWithAdditions["ccExpYear"]?.asString },
            ccTempToken = invokeOrNull { sourceWithAdditions["ccTempToken"]?.asString },
            transactionId = transactionId,
            threeDReasonId = invokeOrNull { sourceWithAdditions["threeDReasonId"]?.asString },
            threeDReason = invokeOrNull { sourceWithAdditions["threeDReason"]?.asString },
            challengePreferenceReason = invokeOrNull { sourceWithAdditions["challengePreferenceReason"]?.asString },
            isLiabilityOnIssuer = invokeOrNull { sourceWithAdditions["isLiabilityOnIssuer"]?.asBoolean },
            cancelled = invokeOrNull { sourceWithAdditions["cancelled"]?.asBoolean } ?: false,
            challengeCancelReasonId = invokeOrNull { sourceWithAdditions["challengeCancelReasonId"]?.asString },
            challengeCancelReason = invokeOrNull { sourceWithAdditions["challengeCancelReason"]?.asString },
            errorCode = errorCode,
            errorDescription = errorDescription,
            response = responseMap
        )
    }
}
