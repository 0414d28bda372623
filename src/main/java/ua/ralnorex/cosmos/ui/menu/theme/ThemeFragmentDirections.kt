/*
 * Cannot be instantiated and has an empty companion object, so it defines no navigation
 * directions.
 */
package ua.ralnorex.cosmos.ui.menu.theme

class ThemeFragmentDirections private constructor() {

    companion object
}
