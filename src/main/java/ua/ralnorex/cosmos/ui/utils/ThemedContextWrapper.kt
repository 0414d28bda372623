/*
 * Produces a context forced into light or dark night mode, with the app theme style from
 * UIConfigManager applied on top. If creating that context throws, the original context is kept
 * unchanged.
 */
package ua.ralnorex.cosmos.ui.utils

import android.content.Context
import android.content.res.Configuration
import ua.ralnorex.cosmos.manager.ui.UIConfigManager

class ThemedContextWrapper(
    context: Context,
    uiConfigManager: UIConfigManager,
    darkMode: Boolean
) {
    val context: Context
    init {
        val nightMask = if (darkMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        val configuration = Configuration(context.resources.configuration)
        // Clears only the night bits of uiMode and sets the chosen one. The UI mode type bits stay
        // as they were.
        configuration.uiMode = context.resources.configuration.uiMode
            .and(Configuration.UI_MODE_NIGHT_MASK.inv())
            .or(nightMask)
        this.context = try {
            context.createConfigurationContext(configuration).apply {
                // force=true lets the style's attributes override those already in the theme.
                theme.applyStyle(uiConfigManager.getThemeStyleRes(), true)
            }
        } catch (throwable: Throwable) {
            context
        }
    }
}
