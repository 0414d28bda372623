/*
 * Pairs a warning's visibility with its message for the toolbar text state.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state

class WarningInfo(
    val visible: Boolean,
    val message: String
)
