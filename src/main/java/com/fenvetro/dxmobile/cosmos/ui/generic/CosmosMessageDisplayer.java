/*
 * Sends every dialog from the default message displayer through the fullscreen chart data holder,
 * so each dialog is both shown and registered as a blocker rather than simply shown.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class CosmosMessageDisplayer extends DefaultMessageDisplayer {

    private final FullscreenChartDataHolder dataHolder;

    public CosmosMessageDisplayer(DXMarketApplication app,
                                  AbstractActionBarActivity activity) {
        super(app, activity);
        // The cast requires the application to be a MarketsApplication. The holder is fetched
        // once, when the displayer is constructed.
        dataHolder = DataHolderHelper.Companion.getOrCreateFullscreenChartDataHolder((MarketsApplication) app);
    }

    @Override
    protected void showDialog(AlertDialog dialog) {
        dataHolder.showAndRegisterAsBlocker(dialog, null);
    }
}
