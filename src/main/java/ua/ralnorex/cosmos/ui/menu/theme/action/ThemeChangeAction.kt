/*
 * Empty sealed root; its subclasses must live in this package and module.
 */
package ua.ralnorex.cosmos.ui.menu.theme.action

sealed class ThemeChangeAction
