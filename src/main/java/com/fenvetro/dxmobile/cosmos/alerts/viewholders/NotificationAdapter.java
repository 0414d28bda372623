/*
 * Binds one checkable row to each NotificationType. Check state is read from the data holder's
 * local alert, and taps are written back through updateNotificationCheck, so the data holder owns
 * the state and the rows only mirror it.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.ralmetro.android.R;

/**
 * One check row per notification type. A row is checked when the edited alert notifies that way,
 * and a tap adds or removes the type in the data holder.
 */
class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private final AlertDataHolder dataHolder;
    /**
     * Row positions follow the enum's declaration order: SMS is 0, EMAIL 1, PUSH 2 and WEB_PUSH 3.
     */
    private final NotificationType[] notificationTypes = NotificationType.values();

    NotificationAdapter(AlertDataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_box_item, parent, false);
        return new NotificationViewHolder((CheckedTextView) view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        final NotificationType notificationType = notificationTypes[position];
        // The label is the constant's name itself, such as WEB_PUSH.
        holder.checkView.setText(notificationType.name());
        holder.checkView.setChecked(isChecked(notificationType));
        // The row is toggled first, and its new state is then passed on, so the data holder always
        // receives the state the user now sees.
        holder.checkView.setOnClickListener(v -> {
            holder.checkView.toggle();
            dataHolder.updateNotificationCheck(notificationType, holder.checkView.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return notificationTypes.length;
    }

    /**
     * Rebinds every row from the data holder, after the edited alert changed.
     */
    void resetNotificationState() {
        // Rebinds all rows, since any of them may have changed.
        notifyDataSetChanged();
    }

    private boolean isChecked(NotificationType notificationType) {
        // Matches the two enums by name: EMAIL is checked when the alert's methods include a
        // constant named EMAIL. A type with no method of the same name is never checked.
        for (NotificationMethodEnum method : dataHolder.getLocal().getNotificationMethods()) {
            if (method.name().equals(notificationType.name())) {
                return true;
            }
        }
        return false;
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final CheckedTextView checkView;

        NotificationViewHolder(CheckedTextView checkView) {
            super(checkView);
            this.checkView = checkView;
        }
    }
}
