/*
 * Serializable mock payload whose processResponse stays raw JsonElement, so any JSON shape passes
 * through.
 */
package co.evvalio.android_sdk.presentation.three_ds.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class MockThreeDSParams(
    val params: ThreeDSTransactionParams,
    val processResponse: JsonElement
)
