/*
 * Maps string values taken from deep link parameters to an order type code or a chart aggregation
 * period by comparing them with string resources. The checks run in a fixed order, and the first
 * equal string wins.
 */
package com.fenvetro.dxmobile.cosmos.link;

import android.content.Context;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.ralmetro.android.R;

public class CosmosDeepLinkingUtils {

    /**
     * Matching ignores case. Null, the zr value and any unknown value all give 0; the yr value
     * gives 1 and the Ar value gives 2. For example, an uppercase form of the yr string still
     * returns 1.
     */
    public static int getOrderType(Context context, String orderTypeValue) {
        if (orderTypeValue == null) {
            return 0;
        }
        if (orderTypeValue.equalsIgnoreCase(context.getString(R.string.zr))) {
            return 0;
        }
        if (orderTypeValue.equalsIgnoreCase(context.getString(R.string.yr))) {
            return 1;
        }
        if (orderTypeValue.equalsIgnoreCase(context.getString(R.string.Ar))) {
            return 2;
        }

        return 0;
    }

    /**
     * Unlike getOrderType, this comparison is case-sensitive and has no fallback value. Null, or a
     * value matching none of the thirteen period strings, returns null, so callers must handle a
     * missing period.
     */
    public static ChartAggregationPeriodEnum getChartPeriod(Context context, final String value) {
        if (value == null) {
            return null;
        } else if (value.equals(context.getString(R.string.Hr))) {
            return ChartAggregationPeriodEnum.MIN1;
        } else if (value.equals(context.getString(R.string.Lr))) {
            return ChartAggregationPeriodEnum.MIN5;
        } else if (value.equals(context.getString(R.string.Ir))) {
            return ChartAggregationPeriodEnum.MIN10;
        } else if (value.equals(context.getString(R.string.Jr))) {
            return ChartAggregationPeriodEnum.MIN15;
        } else if (value.equals(context.getString(R.string.Cr))) {
            return ChartAggregationPeriodEnum.HOUR1;
        } else if (value.equals(context.getString(R.string.Dr))) {
            return ChartAggregationPeriodEnum.HOUR2;
        } else if (value.equals(context.getString(R.string.Er))) {
            return ChartAggregationPeriodEnum.HOUR4;
        } else if (value.equals(context.getString(R.string.Fr))) {
            return ChartAggregationPeriodEnum.HOUR6;
        } else if (value.equals(context.getString(R.string.Gr))) {
            return ChartAggregationPeriodEnum.HOUR8;
        } else if (value.equals(context.getString(R.string.Kr))) {
            return ChartAggregationPeriodEnum.MIN30;
        } else if (value.equals(context.getString(R.string.Br))) {
            return ChartAggregationPeriodEnum.DAY;
        } else if (value.equals(context.getString(R.string.Nr))) {
            return ChartAggregationPeriodEnum.WEEK;
        } else if (value.equals(context.getString(R.string.Mr))) {
            return ChartAggregationPeriodEnum.MONTH;
        } else {
            return null;
        }
    }
}
