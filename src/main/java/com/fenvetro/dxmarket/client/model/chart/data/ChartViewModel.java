/*
 * Chart view callbacks: checking a candle width against chart metrics, reporting the last visible
 * candle, and reporting an order change with its price.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;

public interface ChartViewModel {

    int checkCandleWidth(int width, ChartMetrics chartMetrics, int width1, boolean b);

    void lastVisibleCandleUpdated(int last);

    void orderChanged(OrderTO order, boolean newOrder, double price);
}
