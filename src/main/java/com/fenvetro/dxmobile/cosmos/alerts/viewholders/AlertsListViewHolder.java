/*
 * Shows the alerts of one instrument, picked out of a response that covers many instruments by the
 * symbol in the data holder. The update object is cast to InstrumentAlertsResponse; the list is
 * filled through AlertsAdapter and hidden when that symbol has no alerts. The add button raises an
 * editor event for a new alert, and the shared lookup is also used by the empty-state holder.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.ralmetro.android.R;

/**
 * The alerts of the data holder's instrument, one row each, and the button that opens the editor
 * for a new alert. The list is shown only while the instrument has alerts.
 */
public class AlertsListViewHolder extends GenericViewHolder<InstrumentAlertsResponse> {

    private final RecyclerView alertsView;
    private final AlertsAdapter adapter;

    public AlertsListViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        alertsView = view.findViewById(R.id.alerts_list);
        // The adapter is made here but attached only when the first non-empty data arrives.
        adapter = new AlertsAdapter(this);
        alertsView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new alert starts from AlertTO.EMPTY with the holder's symbol, and isNew marks it to
        // the editor as a creation rather than an edit.
        view.findViewById(R.id.alert_add).setOnClickListener(v -> onEvent(new OpenAlertEditorEvent(this)
                .addSymbol(getDataHolder().getSymbol())
                .addAlert(AlertTO.EMPTY)
                .addIsNew(true)));
    }

    private AlertDataHolder getDataHolder() {
        return getDataHolder(AlertDataHolder.class);
    }

    @Override
    protected InstrumentAlertsResponse getObjectFromUpdate(Object o) {
        // Any update that is not an alerts response maps to null.
        return o instanceof InstrumentAlertsResponse ? (InstrumentAlertsResponse) o : null;
    }

    @Override
    public void setDataFromObject(InstrumentAlertsResponse response) {
        InstrumentAlertsTO instrumentAlerts = findInstrumentAlerts(response, getDataHolder().getSymbol());
        // A missing entry and an empty alert list are handled the same way. The early return
        // leaves the adapter holding its previous data while the list is hidden.
        if (instrumentAlerts == null || instrumentAlerts.getAlertsList().isEmpty()) {
            alertsView.setVisibility(View.GONE);
            return;
        }
        adapter.applyInstrumentAlert(instrumentAlerts);
        // The adapter is attached on the first fill; later updates only tell it the data changed,
        // which rebinds every row.
        if (alertsView.getAdapter() == null) {
            alertsView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        alertsView.setVisibility(View.VISIBLE);
    }

    /**
     * The entry of the given symbol, or null when the response has none for it.
     */
    static InstrumentAlertsTO findInstrumentAlerts(InstrumentAlertsResponse response, String symbol) {
        // Linear scan; the first entry whose symbol equals the given one wins. Each item is cast,
        // so the list must hold only InstrumentAlertsTO.
        for (Object item : response.getInstrumentAlertsList()) {
            InstrumentAlertsTO instrumentAlerts = (InstrumentAlertsTO) item;
            if (instrumentAlerts.getInstrumentSymbol().equals(symbol)) {
                return instrumentAlerts;
            }
        }
        return null;
    }
}
