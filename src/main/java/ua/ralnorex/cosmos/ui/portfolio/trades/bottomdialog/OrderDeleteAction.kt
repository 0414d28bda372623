/*
 * Cancels an existing order through the atomic UI action framework. constructLiveObject supplies
 * an OrderIssueLO, and constructActionRequest fills it as a CANCEL request for the held account
 * and order id. When the framework calls confirmAction, the confirmation handle is stored. With
 * one-click trading it is confirmed immediately. Otherwise a bottom dialog is shown, and
 * onDeleteOrderClicked or onRejectOrderClicked resolves it later. The click handlers therefore
 * affect the request only after confirmAction has run.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.order.OrderEditorAction
import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.client.model.lo.OrderIssueLO
import com.fenvetro.dxmarket.client.ui.generic.action.AtomicUIAction
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.ChangeRequest
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import com.fenvetro.mobtr.model.LiveObjectRegistry
import com.fenvetro.mobtr.model.atomic.RequestConfirmation
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OrderDeleteClickEvent
import ua.gartevan.cosmos.utils.isApplicationTypeDefined

class OrderDeleteAction(
    private val fragmentManager: FragmentManager,
    context: Context?,
    private val eventPerformer: UIEventPerformer,
    liveObjectListener: LiveObjectListener,
    private val account: AccountTO,
    private val order: OrderTO,
    private val source: String,
    private val notifyClosing: Boolean,
    private val oneClickTradingEnabled: Boolean,
    private val analyticsManager: BaseAnalyticsManager,
) : AtomicUIAction(context, eventPerformer, liveObjectListener) {

    /**
     * This stays null until confirmAction runs. Until then, the click handlers' ?. calls skip
     * confirming or rejecting.
     */
    private var confirmation: RequestConfirmation? = null

    /**
     * At construction, this fires a DataHolderRequest for FullscreenChartDataHolder with this
     * action as the requester.
     */
    init {
        eventPerformer.fireEvent(
            DataHolderRequest(
                this,
                FullscreenChartDataHolder::class.java
            )
        )
    }

    /**
     * The cast throws if the framework passes a LiveObject other than OrderIssueLO. The this@
     * qualifier is needed because the request has its own account property.
     */
    override fun constructActionRequest(changeRequestTarget: LiveObject): OrderIssueRequestTO {
        return (changeRequestTarget as OrderIssueLO).newOrderIssueRequest().apply {
            account = this@OrderDeleteAction.account
            orderId = order.orderId
            action = OrderEditorAction.CANCEL
        }
    }

    override fun constructLiveObject(
        requestIdentity: String,
        liveObjectRegistry: LiveObjectRegistry,
    ): OrderIssueLO? {
        return OrderIssueLO.getInstance(liveObjectRegistry, requestIdentity)
    }

    /**
     * The analytics flag reflects the configured one-click setting. The finish event with
     * CANCEL_ORDER is fired even if confirmation is still null.
     */
    fun onDeleteOrderClicked() {
        analyticsManager.trackEvent(
            OrderDeleteClickEvent(
                symbol = order.instrument.symbol,
                source = source,
                oneClick = oneClickTradingEnabled,
            )
        )
        confirmation?.confirm()
        eventPerformer.fireEvent(
            OrderEditorFinishEvent(
                this,
                order.orderId,
                OrderEditorFinishEvent.OrderEditorCloseActionType.CANCEL_ORDER
            )
        )
    }

    fun onRejectOrderClicked() {
        confirmation?.reject()
    }

    override fun confirmAction(
        changeRequest: ChangeRequest?,
        confirmationResult: RequestConfirmation?,
    ) {
        // The handle is kept so the dialog's later button clicks can resolve it.
        confirmation = confirmationResult
        // The one-click path tracks the click with oneClick forced to true and confirms without
        // any UI.
        if (oneClickTradingEnabled) {
            analyticsManager.trackEvent(
                OrderDeleteClickEvent(
                    symbol = order.instrument.symbol,
                    source = source,
                    oneClick = true,
                )
            )
            confirmation?.confirm()
        } else {
            // notifyClosing travels to the dialog, which posts dialogConfirmedLiveData on delete
            // only when it is true.
            val params = OrderDeleteParams(order.instrument.symbol, source, notifyClosing)
            // Reuse an already attached dialog, otherwise create a new one
            val dialog: DialogFragment =
                fragmentManager.findFragmentByTag(OrderDeleteBottomDialog.TAG) as? OrderDeleteBottomDialog
                    ?: OrderDeleteBottomDialog::class.java.getConstructor().newInstance()
            val application =
                fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
            // When the application resolves and isApplicationTypeDefined returns true, the method
            // returns before setting arguments, so no dialog is shown.
            if (application != null && application.isApplicationTypeDefined()) {
                return
            }
            // These keys must match what OrderDeleteBottomDialog reads in onViewCreated, which is
            // "PARAMS_ARG" for the params.
            dialog.arguments = Bundle().apply {
                putString("TAG_ARG", OrderDeleteBottomDialog.TAG)
                putSerializable("PARAMS_ARG", params)
            }
            // A null inner dialog means the fragment is not yet showing. A reused, already visible
            // dialog only gets its arguments replaced, so it is not shown twice.
            if (dialog.dialog == null) {
                dialog.show(fragmentManager, OrderDeleteBottomDialog.TAG)
            }
        }
    }

}
