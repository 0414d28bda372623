package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

/**
 * Row of a price alert: the alert type's title and the value it waits for.
 */
class ValueAlertListItemViewHolder extends AlertListItemViewHolder {

    private final TextView titleView;
    private final TextView valueView;

    ValueAlertListItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.alert_item_title);
        valueView = itemView.findViewById(R.id.alert_item_value);
    }

    /**
     * Types without their own title, such as PRICE_REACH, use the price alert title, as in the
     * alert editor.
     */
    private static int getTitleId(AlertTypeEnum type) {
        return AlertTypeEnum.DAILY_CHANGE.equals(type) ? R.string.hq :
                AlertTypeEnum.HIGH_SENTIMENT_SHORT.equals(type) ? R.string.Ce0 :
                AlertTypeEnum.HIGH_SENTIMENT_LONG.equals(type) ? R.string.ye0 :
                        R.string.gW;
    }

    @Override
    protected void updateView(AlertTO alertTO) {
        titleView.setText(AndroidActionData.getApp(context).getLocalizationManager().getText(getTitleId(alertTO.getType())));
        valueView.setText(LongDecimal.toString(alertTO.getValue()));
    }
}
