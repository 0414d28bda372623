/*
 * Toggles an empty-state notice from the same alerts response the list holder receives. It uses
 * the same symbol lookup, so the notice is visible exactly when AlertsListViewHolder hides its
 * list.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.ralmetro.android.R;

/**
 * The notice shown instead of the list while the data holder's instrument has no alerts.
 */
public class EmptyAlertsListViewHolder extends GenericViewHolder<InstrumentAlertsResponse> {

    private final View emptyView;

    public EmptyAlertsListViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        emptyView = view.findViewById(R.id.alerts_empty);
    }

    @Override
    protected InstrumentAlertsResponse getObjectFromUpdate(Object o) {
        return o instanceof InstrumentAlertsResponse ? (InstrumentAlertsResponse) o : null;
    }

    @Override
    public void setDataFromObject(InstrumentAlertsResponse response) {
        // Reuses the list holder's lookup so that both holders judge emptiness by the same symbol
        // match.
        InstrumentAlertsTO instrumentAlerts = AlertsListViewHolder.findInstrumentAlerts(response,
                getDataHolder(AlertDataHolder.class).getSymbol());
        boolean empty = instrumentAlerts == null || instrumentAlerts.getAlertsList().isEmpty();
        // For example, a response with no entry for the symbol, or an entry with zero alerts,
        // shows the notice; one alert or more hides it.
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
