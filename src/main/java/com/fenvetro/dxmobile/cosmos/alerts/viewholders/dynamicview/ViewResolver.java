/*
 * Contract for alert editors: take each incoming quote, and fill the widgets from an alert.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import com.fenvetro.dxmarket.api.QuoteTO;

import ua.ralnorex.cosmos.datawrapers.AlertWrapper;

public interface ViewResolver {
    void handleQuote(QuoteTO quoteTO);

    void initDefaultView(AlertWrapper alertWrapper);
}
