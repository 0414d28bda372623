/*
 * Builds click listeners that each open a one-button information dialog with a fixed message. The
 * dialog is created through the app's vendor factory, using the context of the view that was
 * clicked.
 */
package com.fenvetro.dxmobile.cosmos.positionexpiration;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.ralmetro.android.R;

public final class PositionExpirationListenerFactory {

    private PositionExpirationListenerFactory() {}

    public static View.OnClickListener newEditorQuestionMarkClickListener(final DXMarketApplication app) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is taken from the clicked view at click time rather than from the
                // app.
                Context context = v.getContext();
                // When display is not allowed for this context, the click does nothing and no
                // dialog is built.
                if (!MessageDisplayer.isDisplayAllowed(context)) {
                    return;
                }
                app.getVendorFactory().newDefaultMessageDisplayer(context).getDialogBuilder()
                        .setMessage(R.string.Pu)
                        .setDefaultPositiveButton()
                        .build().show();
            }
        };
    }

    public static View.OnClickListener newInstrumentQuestionMarkClickListener(final DXMarketApplication app) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // Same guard as the editor listener; only the message resource differs.
                if (!MessageDisplayer.isDisplayAllowed(context)) {
                    return;
                }
                app.getVendorFactory().newDefaultMessageDisplayer(context).getDialogBuilder()
                        .setMessage(R.string.dC)
                        .setDefaultPositiveButton()
                        .build().show();
            }
        };
    }
}
