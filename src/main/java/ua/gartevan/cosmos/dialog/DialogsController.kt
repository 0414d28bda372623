/*
 * Builds and owns the set of dialog handlers for one Activity and registers each of them with the
 * application-wide DialogManager. The init block obtains the manager before it creates the
 * handlers. That order matters: registration uses safe calls on the manager, so a handler created
 * while the manager was null would silently stay unregistered. clickListener forwards button
 * clicks to the manager, and release drops the manager so later forwarding does nothing. The
 * active-dialog methods work on the activeDialog field, which callers assign.
 */
package ua.gartevan.cosmos.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.dialogs.BonusDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.CCardSuccessDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.ComplianceDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.DepositApmSuccessDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.DepositDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.DialogHandlerInterface
import com.fenvetro.dxmobile.cosmos.dialogs.DialogManager
import com.fenvetro.dxmobile.cosmos.dialogs.MultipleQuizDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.RateUsDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.StateTDialogHandler
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener
import com.fenvetro.dxmobile.cosmos.util.QuizDialogHandler
import com.fenvetro.dxmobile.cosmos.util.RegistrationDialogHandler
import com.fenvetro.dxmobile.cosmos.util.VerifyAccountDialogHandler

/**
 * The context must be an Activity, because initDialogManager casts it to obtain the application;
 * any other context throws ClassCastException.
 */
class DialogsController(
    private val context: Context,
    private val uiEventListener: UIEventListener
) : DialogHandlerInterface {

    var verifyAccountHandler: VerifyAccountDialogHandler? = null
        private set
    var registrationHandler: RegistrationDialogHandler? = null
        private set
    var depositHandler: DepositDialogHandler? = null
        private set
    var quizHandler: QuizDialogHandler? = null
        private set
    var complianceHandler: ComplianceDialogHandler? = null
        private set
    var bonusHandler: BonusDialogHandler? = null
        private set
    var multipleQuizHandler: MultipleQuizDialogHandler? = null
        private set
    /**
     * Kept private, unlike the other handlers; it is the only one built with the UI event
     * listener.
     */
    private var stateTHandler: StateTDialogHandler? = null
    var rateUsHandler: RateUsDialogHandler? = null
        private set
    var cCardSuccessHandler: CCardSuccessDialogHandler? = null
        private set
    var depositApmSuccessHandler: DepositApmSuccessDialogHandler? = null
        private set
    var dialogManager: DialogManager? = null
        private set
    /**
     * The negative button dismisses the dialog itself before forwarding, while the positive button
     * only forwards and leaves the dialog to the manager.
     */
    val clickListener: DialogClickListener = object : DialogClickListener {
        override fun onNegativeButtonClicked(dialog: DialogInterface, type: DialogType) {
            dialog.dismiss()
            dialogManager?.onNegativeButtonClicked(dialog, type)
        }

        override fun onPositiveButtonClicked(dialog: DialogInterface, type: DialogType) {
            dialogManager?.onPositiveButtonClicked(dialog, type)
        }
    }
    /**
     * Assigned by callers. eliminateActiveDialog dismisses it but leaves the field set.
     */
    var activeDialog: AlertDialog? = null

    init {
        initDialogManager()
        createHandlers()
    }

    /**
     * Creates eleven handlers and registers each one. After release nulls the manager, these
     * fields still hold their handlers.
     */
    private fun createHandlers() {
        verifyAccountHandler = VerifyAccountDialogHandler(context)
        registrationHandler = RegistrationDialogHandler(context)
        depositHandler = DepositDialogHandler(context)
        quizHandler = QuizDialogHandler(context)
        complianceHandler = ComplianceDialogHandler(context)
        bonusHandler = BonusDialogHandler(context)
        multipleQuizHandler = MultipleQuizDialogHandler(context)
        rateUsHandler = RateUsDialogHandler(context)
        stateTHandler = StateTDialogHandler(context, uiEventListener)
        cCardSuccessHandler = CCardSuccessDialogHandler(context)
        depositApmSuccessHandler = DepositApmSuccessDialogHandler(context)
        dialogManager?.registerDialogHandler(verifyAccountHandler)
        dialogManager?.registerDialogHandler(registrationHandler)
        dialogManager?.registerDialogHandler(depositHandler)
        dialogManager?.registerDialogHandler(quizHandler)
        dialogManager?.registerDialogHandler(complianceHandler)
        dialogManager?.registerDialogHandler(bonusHandler)
        dialogManager?.registerDialogHandler(multipleQuizHandler)
        dialogManager?.registerDialogHandler(rateUsHandler)
        dialogManager?.registerDialogHandler(stateTHandler)
        dialogManager?.registerDialogHandler(cCardSuccessHandler)
        dialogManager?.registerDialogHandler(depositApmSuccessHandler)
    }

    private fun initDialogManager() {
        // The manager is fetched per application, so every controller built on the same
        // application gets the instance this call returns.
        dialogManager = DialogManager.instance((context as Activity).application)
        dialogManager?.uiEventListener = uiEventListener
    }

    /**
     * After this call getManager returns null and clickListener forwards nothing.
     */
    fun release() {
        dialogManager?.cleanup()
        dialogManager = null
    }

    /**
     * Returns true only when a dialog was showing and has been dismissed; otherwise it does
     * nothing.
     */
    override fun eliminateActiveDialog(): Boolean {
        if (haveActiveDialog()) {
            activeDialog?.dismiss()
            return true
        }
        return false
    }

    override fun getManager(): DialogManager? {
        return dialogManager
    }

    override fun onRegistered(dialogManager: DialogManager) {}
    override fun getPriority(): Int {
        return 0
    }

    override fun haveActiveDialog(): Boolean {
        // True only when the dialog is set and currently showing; a null dialog yields false.
        return activeDialog != null && activeDialog?.isShowing ?: false
    }
}
