/*
 * Notified by IndicatorsHolder each time it publishes a new indicator list.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

interface IndicatorHolderUpdateListener {
    public void indicatorHolderDataUpdated();
}
