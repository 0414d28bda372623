package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.evvalio.model.FetchThreeDSParamsResponse
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class FetchThreeDSParamsResponseConverter @Inject constructor() {
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Every field of the response is optional, so only a body that is not a JSON object fails.
     */
    fun convert(responseJson: JsonElement): Result<FetchThreeDSParamsResponse> {
        return runCatching {
            json.decodeFromJsonElement(FetchThreeDSParamsResponse.serializer(), responseJson)
        }
    }
}
