/*
 * Confirmation dialog for cancelling one order, with its message produced by
 * DefaultConfirmationCancelOrderStringBuilder and a fixed localized title.
 */
package com.fenvetro.dxmobile.cosmos.ui.order;

import android.content.Context;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.ConfirmationDialog;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;
import com.ralmetro.android.R;

public class OrderCancelConfirmationDialog extends ConfirmationDialog {
    private final OrderTO order;

    public OrderCancelConfirmationDialog(Context context, RequestConfirmation confirmation, OrderTO order) {
        super(context, confirmation, getApp(context).getVendorFactory().newOrderStringHelper(context));
        this.order = order;
    }

    /**
     * Static so it can be called inside the super(...) argument list, where instance methods
     * cannot yet be used.
     */
    private static DXMarketApplication getApp(Context context) {
        return (DXMarketApplication) context.getApplicationContext();
    }

    @Override
    protected CharSequence getConfirmationString(ConfirmationStringBuilder confirmationBuilder) {
        // A new DefaultCharSequenceBuilder is passed on each call, so repeated calls do not append
        // to earlier text.
        return confirmationBuilder.getConfirmationString(order, new DefaultCharSequenceBuilder());
    }

    @Override
    protected String getTitle() {
        return getContext().getResources().getString(R.string.Z8);
    }

    @Override
    protected ConfirmationStringBuilder newConfirmationBuilder(Object builderHelper) {
        // Passes the helper on, along with the application, so the builder can reach localization
        // and account data.
        return new DefaultConfirmationCancelOrderStringBuilder(builderHelper, getApp(getContext()));
    }
}
