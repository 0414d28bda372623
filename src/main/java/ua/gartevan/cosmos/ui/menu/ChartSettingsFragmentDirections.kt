/*
 * The private constructor and empty companion leave no navigation actions to call.
 */
package ua.gartevan.cosmos.ui.menu

class ChartSettingsFragmentDirections private constructor() {

    companion object {
    }

}
