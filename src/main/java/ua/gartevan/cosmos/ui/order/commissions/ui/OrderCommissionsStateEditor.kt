/*
 * Declares the writes the commissions view can make: a new integer value from the adapter's
 * stepper, plus flags for allowing commissions and editing, and it also handles
 * CommissionsChangeAction.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.order.CommissionsChangeAction

/**
 * Set value changes. Calls from adapter.
 */
interface OrderCommissionsStateEditor : StateEditor, ActionHandler<CommissionsChangeAction, Unit> {

    fun setValue(newValue: Int)

    fun setCommissionsAllowed(allow: Boolean)

    fun setEditingAllowed(allow: Boolean)
}
