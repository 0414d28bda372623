/*
 * Extends the base position-close action so that a confirmation request from the base class opens
 * a PositionCloseConfirmationDialog, where the user may pick a partial amount. The constructor
 * gets a FullscreenChartDataHolder by firing a DataHolderRequest through the UIEventPerformer and
 * reading the holder back. That holder later shows the dialog as a blocker. The dialog's listener
 * writes the chosen quantity into the pending request, notifies an optional
 * OnPositionCloseCallback, and sends confirm or cancel events.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.details.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.position.PositionActionRequestTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialogListener;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmarket.client.util.EventsHubHelper;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.position.PositionCloseConfirmationDialog;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;
import com.fenvetro.utils.CurrencyFormatter;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.gartevan.cosmos.utils.TracePerformanceHelper;

/**
 * @deprecated Use new PositionCloseAction from package com.fenvetro.dxmobile.cosmos.ui.position.close.action
 */
@Deprecated(since = "Use new PositionCloseAction from package com.fenvetro.dxmobile.cosmos.ui.position.close.action")
public class PositionCloseAction extends com.fenvetro.dxmarket.client.model.position.PositionCloseAction {

    private final Context context;
    private final UIEventPerformer performer;
    private final FullscreenChartDataHolder dataHolder;
    private final CurrencyFormatter currencyFormatter;
    /**
     * Holds the dialog from the latest confirmAction so that dismissConfirmationDialog can close
     * it.
     */
    private PositionCloseConfirmationDialog confirmationDialog;
    private final Lazy<TracePerformanceHelper> tracePerformanceHelper = KoinJavaComponent.inject(TracePerformanceHelper.class);

    @Deprecated
    public interface OnPositionCloseCallback {
        /**
         * @param resultQuantity 0.0 for full position close, otherwise it's positive value for position size on
         * partial close.
         */
        void onClose(double resultQuantity);

        void onRejected();
    }

    private OnPositionCloseCallback positionCloseCallback;

    public PositionCloseAction(Context context, UIEventPerformer performer, LiveObjectListener listener, PositionTO position, DXMarketApplication app) {
        super(new AndroidActionData(context, performer), listener, position);
        this.context = context;
        this.performer = performer;
        // The request is filled in by whichever component handles the event, and its holder is
        // read back immediately after firing.
        DataHolderRequest dataHolderRequest = new DataHolderRequest(this, FullscreenChartDataHolder.class);
        performer.fireEvent(dataHolderRequest);
        dataHolder = (FullscreenChartDataHolder)dataHolderRequest.getHolder();
        currencyFormatter = Utils.newCurrencyFormatter(app);
    }

    @Override
    protected void confirmAction(final ChangeRequest request, final RequestConfirmation confirmation) {
        PositionTO position = getPosition();

        confirmationDialog = new PositionCloseConfirmationDialog(
            context, confirmation, position, (CosmosApplication) context.getApplicationContext()) {
            @Override
            public CurrencyFormatter getCurrencyFormatter() {
                return currencyFormatter;
            }
        };
        // The listener ties the dialog's results to the request, the external callback and
        // analytics.
        confirmationDialog.setOrderConfirmationListener(new OrderConfirmationDialogListener() {
            @Override
            public void onOrderConfirmed() {
                if (positionCloseCallback != null) {
                    positionCloseCallback.onClose(0.0);
                }
                DXMarketApplication app = (DXMarketApplication) context.getApplicationContext();
                EventsHubHelper.sendConfirmClosePositionEvent(app, position);
                tracePerformanceHelper.getValue().logTimedEvent("performance_position_close");
            }

            // Called by the dialog before it confirms. The request must be a
            // PositionActionRequestTO, since it is cast unchecked to receive the encoded close
            // quantity. An OrderEditorFinishEvent is then fired to close the order editor for this
            // position.
            @Override
            public void onOrderConfirmed(double quantity) {
                if (positionCloseCallback != null) {
                    positionCloseCallback.onClose(quantity);
                }
                ((PositionActionRequestTO)request).setQuantity(getCloseQuantity(quantity));
                performer.fireEvent(new OrderEditorFinishEvent(PositionCloseAction.this, position.getCode(), OrderEditorFinishEvent.OrderEditorCloseActionType.CLOSE_POSITION));
                DXMarketApplication app = (DXMarketApplication) context.getApplicationContext();
                EventsHubHelper.sendConfirmClosePositionEvent(app, position);
                tracePerformanceHelper.getValue().logTimedEvent("performance_position_close");
            }

            @Override
            public void onOrderValidationFailed(CharSequence message) {
            }

            @Override
            public void onOrderDismissed() {
                if (positionCloseCallback != null) {
                    positionCloseCallback.onRejected();
                }
                DXMarketApplication app = (DXMarketApplication) context.getApplicationContext();
                EventsHubHelper.sendCancelClosePositionEvent(app, position);
            }
        });
        dataHolder.showAndRegisterAsBlocker(confirmationDialog, null);
    }

    /**
     * Does nothing if no dialog has been built yet or it is already hidden.
     */
    public void dismissConfirmationDialog() {
        if (confirmationDialog != null && confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
        }
    }

    /**
     * The close quantity carries the opposite sign to the position. A long position entering 5
     * produces -5, while a short one keeps +5. The value is then encoded with LongDecimal at the
     * position's quantity precision.
     */
    private long getCloseQuantity(double quantity) {
        if (!isSellPosition()) {
            quantity = -quantity;
        }

        return LongDecimal.compose(quantity,
                getPosition().getQuantityPrecision(),
                getPosition().getQuantityPrecision());
    }

    /**
     * A zero quantity counts as a long position.
     */
    private boolean isSellPosition() {
        return getPosition().getQuantity() < 0;
    }

    public OnPositionCloseCallback getPositionCloseCallback() {
        return positionCloseCallback;
    }

    public void setPositionCloseCallback(OnPositionCloseCallback positionCloseCallback) {
        this.positionCloseCallback = positionCloseCallback;
    }
}
