package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.common.model.RequestFailedException
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentFailedDto
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Decodes a backend response. A body carrying "error_message" is the backend's refusal and becomes
 * a [RequestFailedException]; any other body is decoded as [T]. Decode errors are returned as a
 * failed Result.
 */
internal class EvvalioResponseConverter @Inject constructor() {
    val json: Json = Json {
        ignoreUnknownKeys = true
    }

    inline fun <reified T> convert(responseJson: JsonElement): Result<T> {
        return runCatching {
            if (responseJson is JsonObject && ERROR_MESSAGE_KEY in responseJson) {
                val failed = json.decodeFromJsonElement<AuthorizePaymentFailedDto>(responseJson)
                throw RequestFailedException(failed.errorCode, failed.errorMessage)
            }
            json.decodeFromJsonElement<T>(responseJson)
        }
    }

    companion object {
        const val ERROR_MESSAGE_KEY = "error_message"
    }
}
