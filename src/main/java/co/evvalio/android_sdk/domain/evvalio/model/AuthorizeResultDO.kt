/*
 * Sealed base for authorization results: the complete, requires-three-DS and mock-three-DS
 * variants.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class AuthorizeResultDO
