/*
 * Chart parameters that pair each aggregation period with one fixed range, chosen once in the
 * constructor. The constructor walks the shared period and range lists and stores the chosen
 * ranges in a list. getValidRange then looks up a range by the period's position in that list, and
 * setPeriod always sets the period together with that stored range.
 */
package com.fenvetro.dxmobile.cosmos.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.fenvetro.dxmarket.client.model.chart.data.ChartSettingsUtils;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.ArrayListCLDC;

public class CosmosChartParams extends ChartParams {
	/**
	 * Holds the chosen range for each period, in the same order as the periods list.
	 */
	private final ArrayList ranges = new ArrayList();

	public CosmosChartParams(final ChartParamsListener listener,
			final ChartParamsStringProvider provider) {
		super(listener, provider);

		ArrayListCLDC periods = ChartSettingsUtils.getPeriods();
		// This local list shadows the field of the same name, so the field must be written as
		// this.ranges below.
		ArrayListCLDC ranges = ChartSettingsUtils.getRanges();

		for (int periodIndex = 0; periodIndex < periods.size(); periodIndex++) {
			// Scans ranges from last to first and stops at the first valid pair. For example, with
			// ranges [R0, R1, R2] where only R0 and R1 are valid for a period, R1 is stored. A
			// period with no valid range adds nothing.
			for (int rangeIndex = ranges.size(); rangeIndex > 0; rangeIndex--) {
				ChartAggregationPeriodEnum period = (ChartAggregationPeriodEnum) periods
						.get(periodIndex);
				ChartRangeEnum range = (ChartRangeEnum) ranges
						.get(rangeIndex - 1);
				if (ChartSettingsUtils.isValidPair(period, range)) {
					this.ranges.add(range);
					break;
				}
			}
		}
	}

	@Override
	protected ChartRangeEnum getValidRange(
			final ChartAggregationPeriodEnum period) {
		ArrayListCLDC periods = ChartSettingsUtils.getPeriods();
		// Uses the period's index in the shared periods list as the index into the stored ranges.
		return (ChartRangeEnum) ranges.getElement(periods.indexOf(period));
	}

	@Override
	public void setPeriod(final ChartAggregationPeriodEnum period) {
		// The caller cannot choose the range. It is always the precomputed one for this period.
		setPeriodAndRange(period, getValidRange(period));
	}
}
