/*
 * Daily-change variant of the value editor. The base class builds the controls, and this class
 * picks the default value, the step the +/- buttons apply, and the two description texts.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.util.TypedValue;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.ralmetro.android.R;

public class DailyChangeViewResolver extends ValueViewResolver {

    public DailyChangeViewResolver(LinearLayout parent, AlertDataHolder dataHolder, UIEventListener eventListener) {
        super(parent, dataHolder, eventListener);
    }

    @Override
    protected void applyDefaults() {
        // The default comes from an integer resource and goes through formatValue, so it uses the
        // base pattern.
        valueView.setText(formatValue(context.getResources().getInteger(R.integer.a)));
    }

    @Override
    public int getQuestionMarkDescription() {
        return R.string.iq;
    }

    @Override
    public int getValueDescription() {
        return R.string.jq;
    }

    @Override
    protected void initDefaultStep() {
        TypedValue typedValue = new TypedValue();
        // The step is a float stored in a dimension resource. Passing true follows references to
        // the final value.
        context.getResources().getValue(R.dimen.a, typedValue, true);
        step = typedValue.getFloat();
    }
}
