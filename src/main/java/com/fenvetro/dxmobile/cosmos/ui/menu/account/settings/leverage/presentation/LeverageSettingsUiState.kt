/*
 * Screen states; only Loaded carries a model, and only Loading shows the spinner.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation

internal sealed class LeverageSettingsUiState {
    object Loading : LeverageSettingsUiState()
    data class Loaded(val model: LeverageSettingsUiModel) : LeverageSettingsUiState()
    object Error : LeverageSettingsUiState()
}
