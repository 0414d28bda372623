/*
 * Processing response for the frictionless case, carrying only the raw JSON.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import kotlinx.serialization.json.JsonElement

class ResponseFrictionless(processResponse: JsonElement) : ThreeDSInitResponseDO(processResponse)
