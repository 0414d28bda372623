/*
 * Turns an order line edited on the chart into a ConfirmChartOrderEditEvent, delivered through a
 * UIEventPerformer.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.data.AbstractChartViewModel;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ConfirmChartOrderEditEvent;
import com.fenvetro.mobtr.api.LongDecimal;

public class BaseChartViewModel extends AbstractChartViewModel {

    private final UIEventPerformer performer;

    public BaseChartViewModel(ChartParams params, ChartDataSource chartDataSource, UIEventPerformer performer) {
        super(params, chartDataSource);
        this.performer = performer;
    }

    /**
     * Converts the double price with LongDecimal.compose, passing the data source's instrument
     * precision as both integer arguments. It then fires the event with this model as source and
     * the stop-loss flag passed through unchanged.
     */
    @Override
    public void orderChanged(OrderTO order, boolean stopLoss, double price) {
        int instrumentPrecision = getDataSource().getInstrumentPrecision();
        performer.fireEvent(new ConfirmChartOrderEditEvent(this, order, stopLoss, LongDecimal.compose(price, instrumentPrecision, instrumentPrecision)));
    }

}
