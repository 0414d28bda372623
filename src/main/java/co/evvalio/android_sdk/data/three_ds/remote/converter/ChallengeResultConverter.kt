/*
 * Turns a challenge outcome into the flat string map sent with the 3DS callback, encoded as a JSON
 * object. Success reports the transaction status and id. The error, cancel and timeout cases all
 * go through errorMap, so they share the same three keys and differ only in their values.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter

import co.evvalio.android_sdk.domain.three_ds.model.ChallengeCancelled
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeError
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeSuccess
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeTimeout
import javax.inject.Inject
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class ChallengeResultConverter @Inject constructor() {

    fun convert(challengeResultDO: ChallengeResultDO): JsonElement {
        // The when has no else branch, so adding a new ChallengeResultDO subtype stops this from
        // compiling until a branch is written for it.
        val map = when (challengeResultDO) {
            is ChallengeSuccess -> {
                mapOf(
                    "authentication_status" to challengeResultDO.transactionStatus,
                    "sdkTransID" to challengeResultDO.transactionId,
                )
            }

            is ChallengeError -> {
                errorMap(
                    transactionStatusReason = challengeResultDO.errorCode,
                    transactionStatusReasonMessage = challengeResultDO.errorMessage,
                    authenticationStatus = "ERROR",
                )
            }

            // Cancel and timeout carry no data of their own, so their reason code, message and
            // status are fixed strings.
            ChallengeCancelled -> {
                errorMap(
                    transactionStatusReason = "105003",
                    transactionStatusReasonMessage = "Customer canceled challenge request",
                    authenticationStatus = "N",
                )
            }

            ChallengeTimeout -> {
                errorMap(
                    transactionStatusReason = "408",
                    transactionStatusReasonMessage = "Challenge request timed out",
                    authenticationStatus = "ERROR",
                )
            }
        }

        // Both keys and values are strings, so the resulting JSON object holds only string
        // primitives.
        return Json.encodeToJsonElement(
            MapSerializer(String.serializer(), String.serializer()),
            map
        )
    }

    private fun errorMap(
        transactionStatusReason: String,
        transactionStatusReasonMessage: String,
        authenticationStatus: String,
    ): Map<String, String> {
        return mapOf(
            "transactionStatusReason" to transactionStatusReason,
            "transactionStatusReasonMessage" to transactionStatusReasonMessage,
            "authentication_status" to authenticationStatus,
        )
    }
}
