package ua.ralnorex.cosmos.ui.common.state

import ua.ralnorex.cosmos.core.controller.StateEditor

/**
 * Editor of a state that its view can ask to reload.
 */
interface RequestUpdateStateEditor : StateEditor {
    fun requestUpdate()
}
