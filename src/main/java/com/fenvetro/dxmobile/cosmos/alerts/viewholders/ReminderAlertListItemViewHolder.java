/*
 * Fills a list row of a reminder alert from the alert's reminder data. The base holder decides
 * when updateView runs.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.ralmetro.android.R;

/**
 * Row of a reminder: its title and its message.
 */
class ReminderAlertListItemViewHolder extends AlertListItemViewHolder {

    private final TextView titleView;
    private final TextView valueView;

    ReminderAlertListItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.alert_item_title);
        valueView = itemView.findViewById(R.id.alert_item_value);
    }

    @Override
    protected void updateView(AlertTO alertTO) {
        // Reads the reminder data for each field, so it must be present on every alert bound to
        // this holder.
        titleView.setText(alertTO.getReminderData().getTitle());
        valueView.setText(alertTO.getReminderData().getMessage());
    }
}
