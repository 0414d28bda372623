/*
 * Drives closing a position from a confirmation request. confirmAction stores the request and its
 * RequestConfirmation and loads the position into the dialog state controller. It then either
 * confirms at once with the computed close quantity, when one-click trading is on, or shows the
 * dialog. The dialog's result comes back through handle, which confirms or rejects the stored
 * confirmation, notifies the optional callback and sends analytics, editor-finish and events-hub
 * messages. One controller object serves as both the dialog's view state and its editor, so the
 * two share state.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close.action

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.fenvetro.dxmarket.api.position.PositionActionRequestTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder
import com.fenvetro.dxmarket.client.util.EventsHubHelper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseCancelResult
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseConfirmResult
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialog
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogResult
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogStateController
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogStateEditor
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogViewState
import com.fenvetro.mobtr.api.ChangeRequest
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.model.LiveObjectListener
import com.fenvetro.mobtr.model.atomic.RequestConfirmation

import kotlinx.coroutines.CoroutineScope

import org.koin.java.KoinJavaComponent

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.PositionDeleteClickEvent
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.isApplicationTypeDefined
import ua.gartevan.cosmos.utils.logDebug

open class PositionCloseAction(
    private val fragmentManager: FragmentManager,
    private val performer: UIEventPerformer,
    listener: LiveObjectListener?,
    private val positionTO: PositionTO,
    coroutineScope: CoroutineScope,
    private val app: CosmosApplication,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val positionCloseDialogStateController: PositionCloseDialogStateController = PositionCloseDialogStateController(
        app,
        coroutineScope,
        baseAnalyticsManager
    ),
    private val oneClickTradingEnabled: Boolean
) : com.fenvetro.dxmarket.client.model.position.PositionCloseAction(
    AndroidActionData(app.applicationContext, performer),
    listener,
    positionTO
), ActionHandler<PositionCloseDialogResult, Boolean> {

    /**
     * Koin's inject resolves the helper lazily, on first use in a confirmed close.
     */
    private val tracePerformanceHelper by KoinJavaComponent.inject<TracePerformanceHelper>(TracePerformanceHelper::class.java)

    /**
     * Set by confirmAction; it stays null until then, or when the request was not a
     * PositionActionRequestTO, and in both cases a confirm result is refused.
     */
    private var positionActionRequestTO: PositionActionRequestTO? = null

    private var requestConfirmation: RequestConfirmation? = null

    private var positionCloseActionCallback: PositionCloseActionCallback? = null

    init {
        performer.fireEvent(DataHolderRequest(this, FullscreenChartDataHolder::class.java))
    }

    override fun handle(result: PositionCloseDialogResult): Boolean {
        when (result) {
            is PositionCloseConfirmResult -> {
                // Without a stored request the confirm is not handled and false is returned.
                val positionTO = positionActionRequestTO ?: return false
                // Any exception is only logged, so the remaining steps are skipped but true is
                // still returned; for example, if confirm() throws, the callback and events are
                // never sent.
                runCatching {
                    // The quantity is written into the request before confirming, so the confirmed
                    // request carries the amount picked in the dialog or computed for one-click.
                    positionTO.quantity = result.quantity
                    requestConfirmation?.confirm()
                    baseAnalyticsManager.trackEvent(
                        PositionDeleteClickEvent(
                            symbol = positionTO.instrument.symbol,
                            source = result.source,
                            partial = result.isPartial,
                            oneClick = oneClickTradingEnabled,
                            closeAll = false
                        )
                    )
                    // The quantity is a LongDecimal-encoded Long and is converted to Double for
                    // the callback.
                    positionCloseActionCallback?.onClose(LongDecimal.toDouble(result.quantity))

                    performer.fireEvent(
                        OrderEditorFinishEvent(
                            this,
                            position.code,
                            OrderEditorFinishEvent.OrderEditorCloseActionType.CLOSE_POSITION
                        )
                    )
                    EventsHubHelper.sendConfirmClosePositionEvent(app, position)
                    tracePerformanceHelper.logEvent("performance_position_close")
                }.onFailure {
                    logDebug(this, "fifi PositionCloseConfirmResult=${it.message}")
                }
                return true
            }
            is PositionCloseCancelResult -> {
                // Cancel returns true even when confirmAction never ran; the ?. calls then do
                // nothing.
                requestConfirmation?.reject()
                positionCloseActionCallback?.onRejected()
                EventsHubHelper.sendCancelClosePositionEvent(app, position)
                return true
            }
        }
        // Reached for any other result type, which is reported as unhandled.
        return false
    }

    fun setPositionCloseActionCallback(positionCloseActionCallback: PositionCloseActionCallback) {
        this.positionCloseActionCallback = positionCloseActionCallback
    }

    val positionCloseDialogViewState: PositionCloseDialogViewState
        get() = positionCloseDialogStateController

    val positionCloseDialogStateEditor: PositionCloseDialogStateEditor
        get() = positionCloseDialogStateController

    override fun confirmAction(requestTO: ChangeRequest, requestConfirmation: RequestConfirmation) {
        this.positionActionRequestTO = requestTO as? PositionActionRequestTO
        this.requestConfirmation = requestConfirmation
        // Must run before closeQuantity is read below, so the one-click quantity comes from this
        // position.
        positionCloseDialogStateController.applyData(positionTO)
        if (oneClickTradingEnabled) {
            // One-click path: no dialog is shown, and the close is confirmed immediately through
            // the same handler the dialog uses.
            handle(
                PositionCloseConfirmResult(
                    quantity = positionCloseDialogStateController.closeQuantity
                )
            )
        } else {
            showDialog()
        }
    }

    protected open fun showDialog() {
        // Reuse the dialog already attached under the tag, otherwise create a new one
        val dialog: DialogFragment =
            fragmentManager.findFragmentByTag("POSITION_CLOSE_DIALOG_TAG") as? PositionCloseDialog
                ?: PositionCloseDialog::class.java.getConstructor().newInstance()

        // Returns without showing when the application resolved from the primary navigation
        // fragment reports a defined application type; when no such fragment or context exists,
        // the dialog is shown.
        val application = fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
        if (application != null && application.isApplicationTypeDefined()) {
            return
        }

        val bundle = Bundle()
        bundle.putString("TAG_ARG", "POSITION_CLOSE_DIALOG_TAG")
        bundle.putSerializable("PARAMS_ARG", null)
        dialog.arguments = bundle
        // Shows only when the fragment has no Dialog yet, so a reused dialog that is already
        // showing is not shown twice.
        if (dialog.dialog == null) {
            dialog.show(fragmentManager, "POSITION_CLOSE_DIALOG_TAG")
        }
    }
}
