/*
 * Confirmation dialog for issuing an order, built on ConfirmationDialog with a string helper taken
 * from the application's vendor factory. Its text comes from a
 * DefaultConfirmationIssueOrderStringBuilder over the editor model and the OrderEditorRequest
 * given at construction. Confirming re-checks the model first; invalid order data turns the
 * confirmation into a rejection and the listener is told that validation failed.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.confirmation.DefaultConfirmationIssueOrderStringBuilder;
import com.fenvetro.dxmarket.client.ui.generic.ConfirmationDialog;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;
import com.ralmetro.android.R;

public class OrderConfirmationDialog extends ConfirmationDialog {
    private final OrderEditorModel model;
    private final OrderEditorRequest request;

    public OrderConfirmationDialog(Context context, RequestConfirmation confirmation,
                                   OrderEditorModel model,
                                   OrderEditorRequest request) {
        // The helper must be obtained before super runs, which is why getApp is static. The
        // context's application context has to be a DXMarketApplication, or the cast throws.
        super(context, confirmation, getApp(context).getVendorFactory().newOrderStringHelper(context));
        this.request = request;
        this.model = model;
    }

    private static DXMarketApplication getApp(Context context) {
        return (DXMarketApplication) context.getApplicationContext();
    }

    @Override
    protected void confirmButtonClick(RequestConfirmation confirmation) {
        // The model is checked when the button is pressed, not when the dialog was built, so the
        // decision reflects the order data at click time.
        if (model.isOrderDataValid()) {
            super.confirmButtonClick(confirmation);
        } else {
            // An invalid order is rejected first. The listener then receives the same confirmation
            // text the dialog shows, rebuilt with a fresh builder from the inherited
            // builderHelper.
            super.rejectButtonClick(confirmation);
            listener.onOrderValidationFailed(getConfirmationString(newConfirmationBuilder(builderHelper)));
        }
    }

    @Override
    protected CharSequence getConfirmationString(ConfirmationStringBuilder builder) {
        // Always describes the request passed to the constructor, using a new
        // DefaultCharSequenceBuilder on each call.
        return builder.getConfirmationString(request, new DefaultCharSequenceBuilder());
    }

    @Override
    protected String getTitle() {
        return getContext().getResources().getString(R.string.J30);
    }

    @Override
    protected ConfirmationStringBuilder newConfirmationBuilder(Object obj) {
        return new DefaultConfirmationIssueOrderStringBuilder(obj, model);
    }
}
