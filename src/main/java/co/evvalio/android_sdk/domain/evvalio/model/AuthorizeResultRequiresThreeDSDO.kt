/*
 * Internal result when three-DS is required: an authorize-parameters string, the transaction
 * parameters and the raw JSON response.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.serialization.json.JsonElement

@StabilityInferred(parameters = 0)
internal data class AuthorizeResultRequiresThreeDSDO(
    val authorizeParams: String,
    val params: ThreeDSTransactionParamsDO,
    val processResponse: JsonElement,
) : AuthorizeResultDO()
