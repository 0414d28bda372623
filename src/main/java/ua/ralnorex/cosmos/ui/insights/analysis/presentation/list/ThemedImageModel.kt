package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

/**
 * Image urls for the light and the dark theme.
 */
data class ThemedImageModel(val lightUrl: String, val darkUrl: String) {

    fun getImageResource(isDarkTheme: Boolean): String = if (isDarkTheme) darkUrl else lightUrl
}
