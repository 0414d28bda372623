/*
 * Screen state: loading and error carry no data, while loaded carries the model to render.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

sealed class TimeZoneSettingsUiState {
    object Loading: TimeZoneSettingsUiState()
    object Error: TimeZoneSettingsUiState()
    data class Loaded(val model: TimeZoneSettingsUiModel): TimeZoneSettingsUiState()
}
