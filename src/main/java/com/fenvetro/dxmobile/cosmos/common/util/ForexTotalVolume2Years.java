/*
 * Builds four read-only tables from MarketsTotalTransactionsVolumeForexEnum to string resource
 * ids, each with a list of its keys, once in the static initializer. Two helpers use a flag to
 * pick between the full table and the table without NONE. The full and NO_ZERO tables come from
 * the same working map: it is copied first and then NONE is removed from it, so the order of those
 * steps decides what each table holds. The CFD table has its own amount bands in ascending order,
 * starting with NONE.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForexTotalVolume2Years {
    /**
     * Backed by a HashMap copy, so iterating this map gives no defined order;
     * FOREX_TOTAL_VOLUME_2YEARS_LIST keeps the largest-to-smallest order.
     */
    public final static Map<MarketsTotalTransactionsVolumeForexEnum, Integer> FOREX_TOTAL_VOLUME_2YEARS;

    public final static List<MarketsTotalTransactionsVolumeForexEnum> FOREX_TOTAL_VOLUME_2YEARS_LIST;

    public final static Map<MarketsTotalTransactionsVolumeForexEnum, Integer> FOREX_TOTAL_VOLUME_2YEARS_CFD;

    public final static List<MarketsTotalTransactionsVolumeForexEnum> FOREX_TOTAL_VOLUME_2YEARS_LIST_CFD;

    public final static Map<MarketsTotalTransactionsVolumeForexEnum, Integer> FOREX_TOTAL_VOLUME_2YEARS_NO_ZERO;

    public final static List<MarketsTotalTransactionsVolumeForexEnum> FOREX_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO;

    public final static Map<MarketsTotalTransactionsVolumeForexEnum, Integer> FOREX_TOTAL_VOLUME_2YEARS_EXCL_NONE;

    public final static List<MarketsTotalTransactionsVolumeForexEnum> FOREX_TOTAL_VOLUME_2YEARS_LIST_EXCL_NONE;

    static{
        Map<MarketsTotalTransactionsVolumeForexEnum, Integer> forexTotalaVolume2Years = new LinkedHashMap<>();
        forexTotalaVolume2Years.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_250K, R.string.hy);
        forexTotalaVolume2Years.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_50K_TO_250K, R.string.ey);
        forexTotalaVolume2Years.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_5K_TO_50K, R.string.ay);
        forexTotalaVolume2Years.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_TO_5K, R.string.iy);
        forexTotalaVolume2Years.put(MarketsTotalTransactionsVolumeForexEnum.NONE, R.string.fy);

        // The copy has to be taken here, before NONE is removed below; wrapping
        // forexTotalaVolume2Years directly would make this table lose NONE too.
        FOREX_TOTAL_VOLUME_2YEARS = Collections.unmodifiableMap(new HashMap<MarketsTotalTransactionsVolumeForexEnum, Integer>(forexTotalaVolume2Years));
        // Copied at this point, so the list keeps all five keys, with NONE last, after the later
        // removal.
        FOREX_TOTAL_VOLUME_2YEARS_LIST = Collections.unmodifiableList(new ArrayList<>(forexTotalaVolume2Years.keySet()));

        Map<MarketsTotalTransactionsVolumeForexEnum, Integer> forexTotalaVolume2YearsCfd = new LinkedHashMap<>();
        forexTotalaVolume2YearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.NONE,R.string.fy);
        forexTotalaVolume2YearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_TO_500,R.string.jy);
        forexTotalaVolume2YearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_500_TO_2500,R.string.dy);
        forexTotalaVolume2YearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_2500_TO_10000,R.string.cy);
        forexTotalaVolume2YearsCfd.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_10000,R.string.gy);

        FOREX_TOTAL_VOLUME_2YEARS_CFD = Collections.unmodifiableMap(forexTotalaVolume2YearsCfd);
        FOREX_TOTAL_VOLUME_2YEARS_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(forexTotalaVolume2YearsCfd.keySet()));

        // From here the working map holds four keys, VOLUME_OVER_250K down to VOLUME_TO_5K, and it
        // becomes the NO_ZERO table without another copy, keeping insertion order.
        forexTotalaVolume2Years.remove(MarketsTotalTransactionsVolumeForexEnum.NONE);
        FOREX_TOTAL_VOLUME_2YEARS_NO_ZERO = Collections.unmodifiableMap(forexTotalaVolume2Years);
        FOREX_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO = Collections.unmodifiableList(new ArrayList<>(forexTotalaVolume2Years.keySet()));

        Map<MarketsTotalTransactionsVolumeForexEnum, Integer> forexTotalaVolume2YearsExclNone = new LinkedHashMap<>();
        forexTotalaVolume2YearsExclNone.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_OVER_250K, R.string.hy);
        forexTotalaVolume2YearsExclNone.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_50K_TO_250K, R.string.ey);
        forexTotalaVolume2YearsExclNone.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_1K_TO_50K, R.string.ay);
        forexTotalaVolume2YearsExclNone.put(MarketsTotalTransactionsVolumeForexEnum.VOLUME_TO_1K, R.string.iy);

        // As with the full table, the HashMap copy loses ordering;
        // FOREX_TOTAL_VOLUME_2YEARS_LIST_EXCL_NONE gives the VOLUME_OVER_250K-first order.
        FOREX_TOTAL_VOLUME_2YEARS_EXCL_NONE = Collections.unmodifiableMap(new HashMap<MarketsTotalTransactionsVolumeForexEnum, Integer>(forexTotalaVolume2YearsExclNone));
        FOREX_TOTAL_VOLUME_2YEARS_LIST_EXCL_NONE = Collections.unmodifiableList(new ArrayList<>(forexTotalaVolume2YearsExclNone.keySet()));
    }

    /**
     * true returns the five-entry map that includes NONE, false the four-entry map without it;
     * both are shared objects returned unchanged on every call.
     */
    public static Map<MarketsTotalTransactionsVolumeForexEnum, Integer> getForexTotalaVolume2YearsMap(boolean isWithNonValue) {

        return isWithNonValue ? FOREX_TOTAL_VOLUME_2YEARS : FOREX_TOTAL_VOLUME_2YEARS_NO_ZERO;
    }

    public static List<MarketsTotalTransactionsVolumeForexEnum> getForexTotlaVolume2YearsList(boolean isWithNonValue) {

        return isWithNonValue ? FOREX_TOTAL_VOLUME_2YEARS_LIST : FOREX_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO;
    }
}
