/*
 * Holds the loaded time zone settings screen data: the chosen zone and its text, dropdown choices,
 * save button enabled state and click handler.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import com.fenvetro.dxmobile.cosmos.rest.model.TimeZoneModel
import ua.ralnorex.cosmos.ui.listselection.DropdownModel

data class TimeZoneSettingsUiModel(
    val selectedZoneModel: TimeZoneModel,
    val selectedZoneTitle: String,
    val selectedZoneDescription: String,
    val dropdown: DropdownModel,
    val buttonEnabled: Boolean,
    val onSaveClick: () -> Unit
)
