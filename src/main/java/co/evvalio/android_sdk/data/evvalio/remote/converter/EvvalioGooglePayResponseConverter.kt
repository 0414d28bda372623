/*
 * Sorts a Google Pay authorization body into one of three domain results by the keys it holds,
 * checked in a fixed order: error, 3-D Secure redirect, success. Each branch decodes the same JSON
 * object into its DTO and copies only the fields its result needs.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentFailedDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentRequire3dsDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentSuccessDto
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeErrorDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeRequires3DSDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeResultDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeSuccessDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a Google Pay authorization response. A refusal is a [GooglePayAuthorizeErrorDO] result,
 * not a failure; only unreadable bodies fail.
 */
internal class EvvalioGooglePayResponseConverter @Inject constructor() {
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    fun convert(responseJson: JsonElement): Result<GooglePayAuthorizeResultDO> {
        // A body that is not a JSON object, or one the chosen DTO cannot decode, comes back as
        // Result.failure.
        return runCatching {
            val body = responseJson.jsonObject
            // A missing, JSON null or non-integer "status" falls back to -1, so {} gives -1 and
            // {"status":"2"} gives 2. An object or array value throws instead.
            val status = body["status"]?.jsonPrimitive?.intOrNull ?: -1
            // error_message wins over url_3ds when a body holds both keys.
            when {
                "error_message" in body -> {
                    val failed = json.decodeFromJsonElement(AuthorizePaymentFailedDto.serializer(), body)
                    GooglePayAuthorizeErrorDO(
                        errorCode = failed.errorCode,
                        errorMessage = failed.errorMessage,
                        status = failed.status
                    )
                }
                "url_3ds" in body -> {
                    val require3ds = json.decodeFromJsonElement(AuthorizePaymentRequire3dsDto.serializer(), body)
                    GooglePayAuthorizeRequires3DSDO(
                        url3ds = require3ds.url,
                        transactionId = require3ds.transactionId.toString(),
                        status = status
                    )
                }
                else -> {
                    // Bodies with neither key also land here, and without transaction_id the
                    // decode throws and the Result fails.
                    val success = json.decodeFromJsonElement(AuthorizePaymentSuccessDto.serializer(), body)
                    GooglePayAuthorizeSuccessDO(transactionId = success.transactionId.toString())
                }
            }
        }
    }
}
