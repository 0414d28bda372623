/*
 * UI event handed to a UIEventProcessor through processBy. Its chart data source and trades source
 * start null and can be set through setters, so whoever processes the event can fill them and the
 * code that created it can read them back afterwards.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.event;

import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class ChartViewDataSourceRequestEvent extends AbstractUIEvent {

    private ChartDataSource dataSource;
    private PortfolioDataSource tradesSource;

    public ChartViewDataSourceRequestEvent(Object source) {
        super(source);
    }

    public ChartDataSource getDataSource() {
        return dataSource;
    }

    public PortfolioDataSource getTradesSource() {
        return tradesSource;
    }

    @Override
    public boolean processBy(final UIEventProcessor visitor) {
        return visitor.process(this);
    }

    public void setDataSource(ChartDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setTradesSource(PortfolioDataSource tradesSource) {
        this.tradesSource = tradesSource;
    }
}
