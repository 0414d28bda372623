package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.common.model.RequestFailedException
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentFailedDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentRequire3dsDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentResultDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentSuccessDto
import co.evvalio.android_sdk.data.three_ds.remote.model.ThreeDSCallbackResponse
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Reads a card or token authorization response: "error_message" means the payment was refused,
 * "url_3ds" means 3-D Secure is required, anything else is a completed authorization.
 */
internal class AuthorizeResponseJsonConverter @Inject constructor() {
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    fun convert(responseJson: JsonElement): Result<AuthorizePaymentResultDto> {
        return runCatching {
            val body = responseJson.jsonObject
            when {
                "error_message" in body -> {
                    val failed = json.decodeFromJsonElement(AuthorizePaymentFailedDto.serializer(), body)
                    throw RequestFailedException(failed.errorCode, failed.errorMessage)
                }
                "url_3ds" in body -> json.decodeFromJsonElement(AuthorizePaymentRequire3dsDto.serializer(), body)
                else -> json.decodeFromJsonElement(AuthorizePaymentSuccessDto.serializer(), body)
            }
        }
    }

    /**
     * Reads the form-encoded answer of the 3-D Secure callback with the same keys: "error_message"
     * means the payment was refused, otherwise it is the completed authorization.
     */
    fun convert(response: ThreeDSCallbackResponse): Result<AuthorizePaymentSuccessDto> {
        return runCatching {
            val content = response.content
            content["error_message"]?.let { errorMessage ->
                throw RequestFailedException(content["error_code"]?.toIntOrNull(), errorMessage)
            }
            AuthorizePaymentSuccessDto(
                transactionId = content.getValue("transaction_id").toLong(),
                relatedTokenId = content["related_token_id"],
            )
        }
    }
}
