/*
 * Lists the selectable themes, pairing each string saved in preferences with a display name
 * resource and a Configuration constant.
 */
package ua.ralnorex.cosmos.ui.menu.theme

import android.content.res.Configuration
import androidx.annotation.StringRes
import com.ralmetro.android.R

enum class ThemeType(val themeType: String, @StringRes val themeName: Int,  val configuration: Int) {
    LIGHT("light", R.string.core_terminals_settings_light_theme, Configuration.UI_MODE_NIGHT_NO),
    DARK("dark", R.string.core_terminals_settings_dark_theme, Configuration.UI_MODE_NIGHT_YES),
    SYSTEM("system", R.string.core_terminals_settings_system_theme, Configuration.ORIENTATION_UNDEFINED);

    companion object {
        fun allTypes(): Array<ThemeType> = entries.toTypedArray()

        /**
         * Unknown strings fall back to SYSTEM, including the empty string; for example,
         * fromType("dim") returns SYSTEM.
         */
        fun fromType(type: String): ThemeType = values().firstOrNull { it.themeType == type } ?: SYSTEM

        /**
         * Uses the same lookup as fromType but returns the name resource, and defaults to SYSTEM's
         * name when nothing matches.
         */
        @StringRes
        fun getThemeNameByType(type: String): Int = values().firstOrNull { it.themeType == type }?.themeName ?: SYSTEM.themeName
    }
}
