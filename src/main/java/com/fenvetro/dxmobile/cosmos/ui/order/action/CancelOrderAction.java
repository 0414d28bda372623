/*
 * Cancels a single order as an atomic UI action. The request it builds names the account, the
 * order id and the CANCEL editor action, on a live object looked up by cid in the registry. Before
 * the request goes out, confirmAction shows a cancel confirmation dialog through the fullscreen
 * chart data holder, and confirming it fires an OrderEditorFinishEvent for the order. The dialog
 * is kept in a field so callers can fetch or dismiss it later.
 */
package com.fenvetro.dxmobile.cosmos.ui.order.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderEditorAction;
import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.lo.OrderIssueLO;
import com.fenvetro.dxmarket.client.ui.generic.action.AtomicUIAction;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.order.OrderCancelConfirmationDialog;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;

public class CancelOrderAction extends AtomicUIAction {
    private final AccountTO account;
    private final OrderTO order;
    private final UIEventPerformer performer;
    /**
     * Null until confirmAction has run; each later call replaces it with a new dialog.
     */
    private OrderCancelConfirmationDialog confirmationDialog;
    private final FullscreenChartDataHolder dataHolder;
    private final Context context;

    @Override
    protected OrderIssueLO constructLiveObject(String cid, LiveObjectRegistry registry) {
        return OrderIssueLO.getInstance(registry, cid);
    }

    @Override
    protected OrderIssueRequestTO constructActionRequest(LiveObject lo) {
        OrderIssueRequestTO result = ((OrderIssueLO) lo).newOrderIssueRequest();
        result.setAccount(account);
        result.setOrderId(order.getOrderId());
        result.setAction(OrderEditorAction.CANCEL);
        return result;
    }

    public CancelOrderAction(Context context, UIEventPerformer performer, LiveObjectListener liveObjectListener, AccountTO account, OrderTO order) {
        super(context, performer, liveObjectListener);
        this.account = account;
        this.order = order;
        this.performer = performer;
        this.context = context;
        // The holder is read right after fireEvent, so the request must be answered while that
        // call runs for dataHolder to be set.
        DataHolderRequest dataHolderRequest = new DataHolderRequest(this, FullscreenChartDataHolder.class);
        performer.fireEvent(dataHolderRequest);
        this.dataHolder = (FullscreenChartDataHolder) dataHolderRequest.getHolder();
    }

    @Override
    protected void confirmAction(ChangeRequest actionRequest, RequestConfirmation requestConfirmation) {
        confirmationDialog = new OrderCancelConfirmationDialog(context, requestConfirmation, order) {
            @Override
            protected void onConfirmResult() {
                // Once the user confirms, tells the order editor to close with the CANCEL_ORDER
                // close type for this order id.
                performer.fireEvent(new OrderEditorFinishEvent(CancelOrderAction.this,
                        order.getOrderId(),
                        OrderEditorFinishEvent.OrderEditorCloseActionType.CANCEL_ORDER));
            }
        };
        dataHolder.showAndRegisterAsBlocker(confirmationDialog, null);
    }

    public void dismissConfirmationDialog() {
        // Does nothing if confirmAction has not run yet or the dialog is already hidden.
        if (confirmationDialog != null && confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
        }
    }

    /**
     * Returns null if no confirmation has been requested yet.
     */
    public OrderCancelConfirmationDialog getConfirmationDialog() {
        return confirmationDialog;
    }
}
