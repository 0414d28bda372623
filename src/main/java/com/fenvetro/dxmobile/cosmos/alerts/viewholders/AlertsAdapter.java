/*
 * Lists one instrument's alerts in a RecyclerView, choosing a price-alert or reminder row holder
 * per item. applyInstrumentAlert sets the symbol and alert list that every other method reads, so
 * it must run before the view asks for counts or rows. Each bound row forwards its edit and delete
 * buttons to the UIEventListener as an open-editor event or a DELETE submit event carrying the
 * symbol and that row's alert.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO;
import com.fenvetro.dxmarket.api.pricealerts.ReminderDataTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

public class AlertsAdapter extends RecyclerView.Adapter<AlertListItemViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int PRICE_ALERT_TYPE = 0;
    public static final int REMINDER_ALERT_TYPE = 1;
    private final UIEventListener uiEventListener;
    private String symbol;

    private ListTO alertsList;

    @Override
    public AlertListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row kinds inflate the same layout; only the holder class differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.J, parent, false);
        switch (viewType) {
            case PRICE_ALERT_TYPE:
                return new ValueAlertListItemViewHolder(view);
            case REMINDER_ALERT_TYPE:
                return new ReminderAlertListItemViewHolder(view);
            default:
                // Not reached for codes produced by getItemViewType, which returns only the two
                // constants above.
                throw new UnsupportedOperationException("Unsupported alert type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(AlertListItemViewHolder holder, int position) {
        final AlertTO alertTO = (AlertTO) alertsList.get(position);

        holder.updateView(alertTO);

        // Listeners are replaced on each bind, and each captures the alert bound at this position,
        // so a recycled row acts on its current alert.
        holder.editButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is opened for an existing alert, hence the false new flag.
                uiEventListener.onEvent(new OpenAlertEditorEvent(this)
                        .addSymbol(symbol)
                        .addAlert(alertTO)
                        .addIsNew(false));
            }
        });

        holder.deleteButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiEventListener.onEvent(new SubmitAlertEvent(AlertsAdapter.this)
                        .addSymbol(symbol)
                        .addAlertTO(alertTO)
                        .addActionType(ActionTypeEnum.DELETE));
            }
        });
    }

    public AlertsAdapter(UIEventListener uiEventListener) {
        this.uiEventListener = uiEventListener;
    }

    public void applyInstrumentAlert(InstrumentAlertsTO instrumentAlertsTO) {
        symbol = instrumentAlertsTO.getInstrumentSymbol();
        alertsList = instrumentAlertsTO.getAlertsList();
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if applyInstrumentAlert has not been called yet, since
        // alertsList starts null.
        return alertsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        final AlertTO alertTO = (AlertTO) alertsList.get(position);
        // An alert whose reminder data equals ReminderDataTO.EMPTY is shown as a price alert; any
        // other reminder data makes it a reminder row.
        return alertTO.getReminderData().equals(ReminderDataTO.EMPTY) ? PRICE_ALERT_TYPE : REMINDER_ALERT_TYPE;
    }
}
