/*
 * Lazily creates one shared holder of each type in the application's saved data holders map. Each
 * getter checks the map by class and, if it finds nothing, builds the holder with the application
 * and adds it through addDataHolder. It then reads the holder back by class and casts it. The
 * read-back depends on addDataHolder storing the holder under its own class as key. Later calls
 * return the same instance until that map changes.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;

public class BaseDataHolderHelper {
    public static ChartDataHolder getChartDataHolder(DXMarketApplication application) {
        if (!application.getSavedDataHolders().containsKey(ChartDataHolder.class)) {
            application.addDataHolder(new ChartDataHolder(application));

        }
        return (ChartDataHolder) application.getSavedDataHolders().get(ChartDataHolder.class);
    }

    public static OpenPositionSourceDataHolder getOpenPositionSourceDataHolder(DXMarketApplication application) {
        if (!application.getSavedDataHolders().containsKey(OpenPositionSourceDataHolder.class)) {
            application.addDataHolder(new OpenPositionSourceDataHolder(application));

        }
        return (OpenPositionSourceDataHolder) application.getSavedDataHolders().get(OpenPositionSourceDataHolder.class);
    }
	
	public static OrderEditorDataHolder getOrderEditorDataHolder(DXMarketApplication application) {
        if (!application.getSavedDataHolders().containsKey(OrderEditorDataHolder.class)) {
            application.addDataHolder(new OrderEditorDataHolder(application));

        }
        return (OrderEditorDataHolder) application.getSavedDataHolders().get(OrderEditorDataHolder.class);
    }
}
