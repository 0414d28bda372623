package ua.ralnorex.cosmos.ui.menu.language.action

/**
 * The user picked the language with this code.
 */
data class LanguageSelectedAction(val itemId: String) : LanguageChangeAction()
