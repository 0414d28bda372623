/*
 * Internal authorization result holding three-DS transaction parameters and an untyped JSON
 * process response.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.serialization.json.JsonElement

@StabilityInferred(parameters = 0)
internal data class AuthorizeResultMockThreeDSDO(
    val params: ThreeDSTransactionParamsDO,
    val processResponse: JsonElement,
) : AuthorizeResultDO()
