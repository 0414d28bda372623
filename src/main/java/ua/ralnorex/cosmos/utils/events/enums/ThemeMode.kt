package ua.ralnorex.cosmos.utils.events.enums

import android.content.res.Configuration

/**
 * Theme reported with the app launch, read from the night bits of the ui mode.
 */
enum class ThemeMode(val value: String, val uiMode: Int) {
    LIGHT("light", Configuration.UI_MODE_NIGHT_NO),
    DARK("dark", Configuration.UI_MODE_NIGHT_YES),
    UNDEFINED("undefined", Configuration.UI_MODE_NIGHT_UNDEFINED);

    companion object {
        fun valueForMode(uiMode: Int): String =
            (entries.firstOrNull { it.uiMode == uiMode } ?: UNDEFINED).value
    }
}
