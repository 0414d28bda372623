/*
 * Blank resolver: it clears the parent container when built, then ignores quotes and alert
 * initialization, so nothing shows.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.QuoteTO;

import ua.ralnorex.cosmos.datawrapers.AlertWrapper;

public class EmptyViewResolver implements ViewResolver {

    public EmptyViewResolver(LinearLayout parent) {
        parent.removeAllViews();
    }

    @Override
    public void handleQuote(QuoteTO quote) {
        // nop
    }

    @Override
    public void initDefaultView(AlertWrapper alertWrapper) {
        // nop
    }
}
