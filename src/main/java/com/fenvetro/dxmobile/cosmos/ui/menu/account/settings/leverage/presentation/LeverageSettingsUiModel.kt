/*
 * Carries everything the screen binds: both dropdowns, optional description, save-button state and
 * its action.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation

import ua.ralnorex.cosmos.ui.listselection.DropdownModel

data class LeverageSettingsUiModel(
        val accounts: DropdownModel,
        val leverages: DropdownModel,
        val description: String?,
        val buttonEnabled: Boolean,
        val onSaveClick: () -> Unit
)
