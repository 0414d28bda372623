/*
 * Declares an empty sealed class with no members or state of its own.
 */
package ua.ralnorex.cosmos.ui.menu.language.action

sealed class LanguageChangeAction {
}
