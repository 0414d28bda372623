/*
 * Settings menu items, each paired with a fixed lowercase string value.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class SettingsMenu(val value: String) {
    LEVERAGE_SETTINGS("leverage_settings"),
    LOCALIZATION("localization"),
    THEME("theme"),
    MANAGE_PASSWORD("manage_password"),
}
