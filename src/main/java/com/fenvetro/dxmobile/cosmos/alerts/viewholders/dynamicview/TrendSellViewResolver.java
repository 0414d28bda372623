/*
 * Sell-trend variant of the value editor. It uses the same default and step resources as the buy
 * variant, with its own description and help texts.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.ralmetro.android.R;

public class TrendSellViewResolver extends ValueViewResolver {

    public TrendSellViewResolver(LinearLayout parent, AlertDataHolder dataHolder, UIEventListener eventListener) {
        super(parent, dataHolder, eventListener);
    }

    @Override
    protected void applyDefaults() {
        // The default is formatted with the base pattern before display, so it matches the values
        // the buttons produce.
        valueView.setText(formatValue(context.getResources().getInteger(R.integer.d)));
    }

    @Override
    public int getQuestionMarkDescription() {
        return R.string.De0;
    }

    @Override
    public int getValueDescription() {
        return R.string.Ee0;
    }

    @Override
    protected void initDefaultStep() {
        step = context.getResources().getInteger(R.integer.c);
    }
}
