/*
 * Mock processing response that holds only the raw process JSON.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import kotlinx.serialization.json.JsonElement

class ResponseMockThreeDS(processResponse: JsonElement) : ThreeDSInitResponseDO(processResponse)
