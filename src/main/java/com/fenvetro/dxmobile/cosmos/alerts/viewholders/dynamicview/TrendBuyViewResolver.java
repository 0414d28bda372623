/*
 * Buy-trend variant of the value editor. The default value and the step both come from integer
 * resources, and only the description texts differ from the sell variant.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.ralmetro.android.R;

public class TrendBuyViewResolver extends ValueViewResolver {

    public TrendBuyViewResolver(LinearLayout parent, AlertDataHolder dataHolder, UIEventListener eventListener) {
        super(parent, dataHolder, eventListener);
    }

    @Override
    protected void applyDefaults() {
        valueView.setText(formatValue(context.getResources().getInteger(R.integer.d)));
    }

    @Override
    public int getQuestionMarkDescription() {
        return R.string.ze0;
    }

    @Override
    public int getValueDescription() {
        return R.string.Ae0;
    }

    @Override
    protected void initDefaultStep() {
        // An integer step means the +/- buttons are enabled as soon as the field has text,
        // provided the resource is nonzero.
        step = context.getResources().getInteger(R.integer.c);
    }
}
