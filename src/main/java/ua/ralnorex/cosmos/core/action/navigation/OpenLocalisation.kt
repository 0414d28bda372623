package ua.ralnorex.cosmos.core.action.navigation

/**
 * Application wide action that opens the localisation section.
 *
 * @param tag The tag of the fragment.
 */
data class OpenLocalisation(val tag: String) : NavAction()
