/*
 * Base for alert list rows, holding the context and the edit and delete buttons that AlertsAdapter
 * wires on each bind, with subclasses filling the row from an AlertTO.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.ralmetro.android.R;

abstract class AlertListItemViewHolder extends RecyclerView.ViewHolder {

    protected final Context context;

    protected final View editButtonView;
    protected final View deleteButtonView;

    public AlertListItemViewHolder(View itemView) {
        super(itemView);

        this.context = itemView.getContext();
        this.editButtonView = itemView.findViewById(R.id.z8);
        this.deleteButtonView = itemView.findViewById(R.id.y7);
    }

    /**
     * Called by AlertsAdapter on every bind, before the button listeners are attached.
     */
    protected abstract void updateView(final AlertTO alertTO);
}
