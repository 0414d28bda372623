/*
 * Read-only state of the expiration section: live data for visibility, selection, hint, enabling
 * and lot checks, plus a mutable picker config.
 */
package ua.gartevan.cosmos.ui.order.tif.state

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface TIFViewState : ViewState {

    val gtdVisible: LiveData<Boolean>
    val gtdSelected: LiveData<Boolean>
    val gtdHint: LiveData<String>
    val sectionEnabled: LiveData<Boolean>

    val datePickerConfig: DatePickerConfig

    val errorMessage: LiveData<String>
    val lotsInvalid: LiveData<Boolean>

}
