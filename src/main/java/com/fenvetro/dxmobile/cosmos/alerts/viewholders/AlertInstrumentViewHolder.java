/*
 * Shows the instrument an alert is being set for: symbol, description, bid price, percent change
 * tinted by net-change direction, and a sentiment block. The shared AlertDataHolder supplies the
 * starting quote in the constructor and the symbol used to pick matching instruments out of later
 * TradingInstrumentsResponse updates. Every refresh goes through updateView, which fills details,
 * then price indicators, then sentiment, and writes the quote's symbol back into the holder.
 * AlertTypesResponse updates are accepted but change nothing here.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.SentimentUtils;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.ralmetro.android.R;

public class AlertInstrumentViewHolder extends GenericViewHolder<UpdateResponse> {


    // Views
    private final View container;
    private final TextView symbolView;
    private final TextView descriptionView;
    private final TextView priceValueView;
    private final TextView priceChangeView;
    private final View priceLayout;
    private final View sentimentLayout;


    @Override
    protected UpdateResponse getObjectFromUpdate(final Object o) {
        // Only the two response kinds handled in setDataFromObject pass through; any other update
        // maps to null.
        return ((o instanceof TradingInstrumentsResponse) || (o instanceof AlertTypesResponse)) ? (UpdateResponse) o : null;
    }

    @Override
    public void setDataFromObject(final UpdateResponse o) {
        if (o instanceof TradingInstrumentsResponse) {
            handleTradingInstrumentResponse((TradingInstrumentsResponse) o);
        } else if (o instanceof AlertTypesResponse) {
            handleAlertTypesResponse((AlertTypesResponse) o);
        }
    }


    public AlertInstrumentViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        container = view.findViewById(R.id.X0);
        symbolView = (TextView) view.findViewById(R.id.vd);
        descriptionView = (TextView) view.findViewById(R.id.Wc);
        priceValueView = (TextView) view.findViewById(R.id.n7);
        priceChangeView = (TextView) view.findViewById(R.id.m7);
        priceLayout = view.findViewById(R.id.T0);
        sentimentLayout = view.findViewById(R.id.du);

        // A quote equal to QuoteTO.EMPTY leaves the views as inflated, so the container becomes
        // visible only once a real quote arrives, either here or from a matching instruments
        // response.
        final QuoteTO quoteTO = getDataHolder().getQuote();
        if (!quoteTO.equals(QuoteTO.EMPTY)) {
            updateView(quoteTO);
        }
    }

    // Maps a net change value to the direction code understood by getResource
    private static int directionFromValue(final long value) {
        return value == 1 ? 0 : (value > 0 ? 1 : 2);
    }

    /**
     * Picks one of three resources by direction code: 2 gives resId1, 1 gives resId2, anything
     * else gives resId3.
     */
    private static int getResource(final int value, final int resId1, final int resId2, final int resId3) {
        if (value == 2) {
            return resId1;
        } else if (value == 1) {
            return resId2;
        } else {
            return resId3;
        }
    }

    private void handleAlertTypesResponse(final AlertTypesResponse response) {
        /* nop */
    }

    /**
     * Scans the instruments for the first whose quote symbol equals the holder's symbol and stops
     * there; with no match the views stay unchanged.
     */
    private void handleTradingInstrumentResponse(final TradingInstrumentsResponse response) {
        for (TradingInstrumentItemTO instrument : (Iterable<TradingInstrumentItemTO>) response.getInstruments()) {
            if (getDataHolder().getSymbol().equals(instrument.getQuote().getInstrument().getSymbol())) {
                updateView(instrument.getQuote());
                break;
            }
        }
    }

    private void updateIndicatorsView(final QuoteTO quoteTO) {
        priceLayout.setVisibility(View.VISIBLE);

        priceChangeView.setText(Utils.formatDecimalValue(quoteTO.getPercentChange(), "%"));
        // Worked cases: a net change of 5 gives direction 1 and colour u1, while 0 or -3 gives
        // direction 2 and colour v1.
        final int tintColorId = getResource(directionFromValue(quoteTO.getNetChange()), R.color.v1, R.color.u1, R.color.y0);
        priceChangeView.setTextColor(getContext().getResources().getColor(tintColorId));
        // The bid is rendered by a helper created on each call from the app's vendor factory,
        // which formats the price into priceValueView.
        getApp().getVendorFactory()
                .newPriceTextHelper(getContext())
                .updateQuote(priceValueView, PriceTextHelper.QuoteValue.BID, quoteTO);
    }

    private void updateInstrumentDetailsView(final QuoteTO quoteTO) {
        final InstrumentTO instrumentTO = quoteTO.getInstrument();

        symbolView.setText(instrumentTO.getSymbol());
        // Keeps the holder's symbol in step with the quote shown, so later instrument responses
        // are matched against this instrument.
        getDataHolder().setSymbol(instrumentTO.getSymbol());
        descriptionView.setText(instrumentTO.getDescription());

        // Revealed only after the symbol and description are set.
        container.setVisibility(View.VISIBLE);
    }

    private void updateSentimentView(final QuoteTO quoteTO) {
        SentimentUtils.initSentimentLayout(sentimentLayout, quoteTO.getInstrument(), getApp());
    }

    private void updateView(final QuoteTO quoteTO) {
        updateInstrumentDetailsView(quoteTO);
        updateIndicatorsView(quoteTO);
        updateSentimentView(quoteTO);
    }

    protected AlertDataHolder getDataHolder() {
        return getDataHolder(AlertDataHolder.class);
    }
}
