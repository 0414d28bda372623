/*
 * Shows the notification-method section of the alert editor, kept hidden until an alert type is
 * chosen. An AlertTypesResponse builds a vertical list backed by a NotificationAdapter over the
 * shared AlertDataHolder. The holder is subscribed to in the constructor, so its change events
 * reach onEvent: "alertData" changes re-evaluate the container's visibility and "alertType"
 * changes reset the adapter's notification state. A question-mark view opens an informational
 * dialog.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.ralmetro.android.R;

public class AlertNotificationsViewHolder extends GenericViewHolder<UpdateResponse> {

    // Views
    private final View container;
    private final RecyclerView notificationsView;
    private final View notificationTypeQM;


    @Override
    protected UpdateResponse getObjectFromUpdate(final Object o) {
        // Every update is cast unchecked; an object that is not an UpdateResponse makes the cast
        // throw ClassCastException.
        return (UpdateResponse) o;
    }

    @Override
    public void setDataFromObject(final UpdateResponse o) {
        if (o instanceof AlertTypesResponse) {
            handleAlertTypesResponse((AlertTypesResponse)o);
        }
    }

    public AlertNotificationsViewHolder(final Context context, final View view, final UIEventListener eventListener) {
        super(context, view, eventListener);
        container = view.findViewById(R.id.Gm);
        notificationsView = (RecyclerView) view.findViewById(R.id.Jm);
        // Registering here makes DataHolderChangedEvent instances from the holder arrive through
        // onEvent below.
        getDataHolder().addListener(this);
        notificationTypeQM = view.findViewById(R.id.Im);

        notificationTypeQM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getApp().getVendorFactory()
                        .newDefaultMessageDisplayer(getContext())
                        .getDialogBuilder()
                        .setMessage(R.string.hN)
                        .setDefaultPositiveButton()
                        .build()
                        .show();
            }
        });
    }


    private void handleAlertTypesResponse(final AlertTypesResponse response) {
        // Hidden on each types response; only a later "alertData" change with a defined type shows
        // it again.
        container.setVisibility(View.GONE);
        notificationsView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A fresh adapter replaces any earlier one on every types response.
        NotificationAdapter adapter = new NotificationAdapter(getDataHolder(AlertDataHolder.class));
        notificationsView.setAdapter(adapter);
    }

    private void updateContainer() {
        // Visible only when the local type is set and not UNDEFINED; a null type or UNDEFINED both
        // hide the container. The first test is null-safe because equals is called on the enum
        // constant.
        if (!AlertTypeEnum.UNDEFINED.equals(getDataHolder().getLocal().getType()) && getDataHolder().getLocal().getType() != null) {
            container.setVisibility(getDataHolder().getLocal().getType().equals(AlertTypeEnum.UNDEFINED) ? View.GONE : View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    private void updateNotificationState() {
        // Before the first types response there is no adapter, so type changes are ignored until
        // then.
        if (notificationsView.getAdapter() != null) {
            ((NotificationAdapter)notificationsView.getAdapter()).resetNotificationState();
        }
    }

    protected AlertDataHolder getDataHolder() {
        return getDataHolder(AlertDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            final DataHolderChangedEvent holderEvent = (DataHolderChangedEvent) event;
            // Names are matched case-insensitively, and the event is always passed on to the
            // superclass afterwards.
            if (holderEvent.getDataName().equalsIgnoreCase("alertData")) {
                updateContainer();
            } else if (holderEvent.getDataName().equalsIgnoreCase("alertType")) {
                updateNotificationState();
            }
        }
        return super.onEvent(event);
    }
}
