/*
 * Edit side of the language list state, whose only operation changes the selected language.
 */
package ua.ralnorex.cosmos.ui.menu.language

import ua.ralnorex.cosmos.core.controller.StateEditor

interface LanguageListStateEditor : StateEditor {

    fun selectLanguage(language: String): Boolean
}
