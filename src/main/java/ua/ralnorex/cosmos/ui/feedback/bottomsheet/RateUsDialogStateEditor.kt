/*
 * Declares the actions the rate-us dialog sends to its controller: shown, rate now with an
 * activity, remind later, never show, and setting its type.
 */
package ua.ralnorex.cosmos.ui.feedback.bottomsheet

import android.app.Activity
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType
import ua.ralnorex.cosmos.core.controller.StateEditor

interface RateUsDialogStateEditor : StateEditor {

    fun onDialogShown()

    fun onRateNow(activity: Activity)

    fun onRemindLater()

    fun onNeverShow()

    fun setDialogType(dialogType: RateUsDialogType)
}
