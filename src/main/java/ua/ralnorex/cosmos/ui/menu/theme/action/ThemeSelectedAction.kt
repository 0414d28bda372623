package ua.ralnorex.cosmos.ui.menu.theme.action

/**
 * The user picked the theme with this ThemeType value.
 */
data class ThemeSelectedAction(val themeType: String) : ThemeChangeAction()
