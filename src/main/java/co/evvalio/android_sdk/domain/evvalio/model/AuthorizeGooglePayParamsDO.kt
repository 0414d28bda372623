/*
 * Google Pay token wrapper; unlike its siblings, it extends no sealed base.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class AuthorizeGooglePayParamsDO(
    val token: String,
)
