/*
 * Callbacks that ChartParams fires after its settings change, most only on a real change.
 * beforeRequestChange fires before every attempt to request data.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

public interface ChartParamsListener {
    void candleTypeChanged();

    void showIndicatorsChanged();

    void showLegendChanged();

    void showTipsChanged();

    void showPortfolioChanged();

    void zoomToFitChanged();

    void profileChanged();

    void chartConfigurationChanged();

    void fullscreenChanged();

    void dataStateChanged();

    void compactModeChanged();

    void indicatorsChanged();

    void beforeRequestChange();
}
