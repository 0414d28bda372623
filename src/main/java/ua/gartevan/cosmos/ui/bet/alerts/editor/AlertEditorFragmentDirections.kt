/*
 * The editor screen defines no outgoing actions, so the companion is empty.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor

class AlertEditorFragmentDirections private constructor() {
    companion object
}
