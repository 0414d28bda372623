/*
 * User actions from the expiration section: a picked date and the GTD toggle.
 */
package ua.gartevan.cosmos.ui.order.tif.state

import ua.ralnorex.cosmos.core.controller.StateEditor

interface TIFStateEditor : StateEditor {

    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int)
    fun onGttToggled(checked: Boolean)

}
