/*
 * Empty holder for navigation directions from the language list screen.
 */
package ua.ralnorex.cosmos.ui.menu.language

class LanguageListFragmentDirections private constructor() {
    companion object {

    }
}
