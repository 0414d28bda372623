/*
 * Display-ready amount: value text plus currency symbol or uppercase code.
 */
package co.evvalio.android_sdk.ui.common.amount

import androidx.compose.runtime.Immutable

@Immutable
data class AmountUiState(
    val value: String,
    val currency: String
)
