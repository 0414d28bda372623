/*
 * Starts a chart data request for one instrument with a chosen range, aggregation period and
 * indicator list.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.mobtr.api.ListTO;

public interface ChartRequester {
    void request(InstrumentTO instrument, ChartRangeEnum chartRange, ChartAggregationPeriodEnum chartPeriod, ListTO indicators);
}
