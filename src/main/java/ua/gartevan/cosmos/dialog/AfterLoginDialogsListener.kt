/*
 * Contract the host of AfterLoginDialogActionsHandler implements to supply the intent, the dialogs
 * controller and the pending-dialog state.
 */
package ua.gartevan.cosmos.dialog

import android.content.Intent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener

interface AfterLoginDialogsListener : UIEventListener {

    val isPendingDialogAction: Boolean
    val dialogsController: DialogsController?
    fun getIntent(): Intent

}
