/*
 * Processing response that needs a challenge, adding the authenticationRequest string to the JSON.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import kotlinx.serialization.json.JsonElement

class ResponseRequireThreeDS(
    processResponse: JsonElement,
    val authenticationRequest : String
) : ThreeDSInitResponseDO(processResponse)
