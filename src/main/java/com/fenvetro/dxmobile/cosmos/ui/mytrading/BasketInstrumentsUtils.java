/*
 * Shows or hides the basket section of an instrument view. It fetches the shared basket data
 * holder; when the instrument's symbol has basket data, it makes the view visible, has the holder
 * draw the basket, labels it with the instrument's display name and makes the hint element show an
 * explanatory message on tap. Otherwise the view is set to GONE.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class BasketInstrumentsUtils {
    public static void initBasketInstrumentsLayout(View view, InstrumentTO instrument,
                                             CosmosApplication app) {
        BasketInstrumentsDataHolder basketInstrumentsDataHolder = DataHolderHelper.Companion.getOrCreateBasketInstrumentsDataHolder(app);
        // With a null view or no holder nothing changes, and the view keeps whatever visibility it
        // had.
        if (view != null && basketInstrumentsDataHolder != null) {
            if (basketInstrumentsDataHolder.isVisibleForInstrument(instrument.getSymbol())) {
                view.setVisibility(View.VISIBLE);
                final Context context = view.getContext();
                // Called only after isVisibleForInstrument confirmed an entry, which
                // updateBasketInstrumentsView needs to avoid a null dereference.
                basketInstrumentsDataHolder.updateBasketInstrumentsView(context, view, instrument.getSymbol());
                TextView basketInstrumentsLabel = view.findViewById(R.id.I2);
                View basketHint = view.findViewById(R.id.J2);
                basketInstrumentsLabel.setText(context.getString(R.string.r6, instrument.getDisplayName()));
                // The listener captures the view's context, so each tap builds a message displayer
                // for that context and shows the hint text.
                basketHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        app.getVendorFactory()
                                .newDefaultMessageDisplayer(context)
                                .showMessage(context.getString(R.string.s6));
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
