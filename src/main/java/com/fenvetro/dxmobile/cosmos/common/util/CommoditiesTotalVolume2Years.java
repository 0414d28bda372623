/*
 * Defines four answer sets for commodities trading volume over two years, each as a map from
 * answer to string resource id plus a list that fixes display order. The full and EXCL_NONE maps
 * are copied into HashMaps, so only their lists carry the order. The NO_ZERO set is derived from
 * the full set and must be built after it. The two getters choose between the full and NO_ZERO
 * sets with one flag.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommoditiesTotalVolume2Years {

    public static final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> COMMODITIES_TOTAL_VOLUME_2YEARS;
    public static final List<MarketsTotalTransactionsVolumeCommoditiesEnum> COMMODITIES_TOTAL_VOLUME_2YEARS_LIST;

    public static final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> COMMODITIES_TOTAL_VOLUME_2YEARS_CFD;
    public static final List<MarketsTotalTransactionsVolumeCommoditiesEnum> COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_CFD;

    public static final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> COMMODITIES_TOTAL_VOLUME_2YEARS_NO_ZERO;
    public static final List<MarketsTotalTransactionsVolumeCommoditiesEnum> COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO;

    public static final Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> COMMODITIES_TOTAL_VOLUME_2YEARS_EXCL_NONE;
    public static final List<MarketsTotalTransactionsVolumeCommoditiesEnum> COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_EXCL_NONE;


    static {
        // Entries run from the largest volume down to NONE, five in all.
        Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_250K, R.string.Eb);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_50K_TO_250K, R.string.Bb);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_5K_TO_50K, R.string.yb);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_TO_5K, R.string.Fb);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.NONE, R.string.Cb);
        // The HashMap copy drops the insertion order. Use COMMODITIES_TOTAL_VOLUME_2YEARS_LIST to
        // iterate in display order.
        COMMODITIES_TOTAL_VOLUME_2YEARS = Collections.unmodifiableMap(new HashMap<>(map));
        COMMODITIES_TOTAL_VOLUME_2YEARS_LIST = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    static {
        // The CFD set runs in ascending order with NONE first. The LinkedHashMap is wrapped
        // directly, so the map itself keeps this order.
        Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.NONE, R.string.Cb);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_TO_500, R.string.Gb);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_500_TO_2500, R.string.Ab);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_2500_TO_10000, R.string.zb);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_10000, R.string.Db);
        COMMODITIES_TOTAL_VOLUME_2YEARS_CFD = Collections.unmodifiableMap(map);
        COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    static {
        // rebuilt in list order, since the full map is backed by an unordered HashMap
        Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> map = new LinkedHashMap<>();
        // This block reads both fields from the first block, so it must stay below it in the
        // source.
        for (MarketsTotalTransactionsVolumeCommoditiesEnum key : COMMODITIES_TOTAL_VOLUME_2YEARS_LIST) {
            map.put(key, COMMODITIES_TOTAL_VOLUME_2YEARS.get(key));
        }
        // Removing NONE leaves four entries, from VOLUME_OVER_250K down to VOLUME_TO_5K.
        map.remove(MarketsTotalTransactionsVolumeCommoditiesEnum.NONE);
        COMMODITIES_TOTAL_VOLUME_2YEARS_NO_ZERO = Collections.unmodifiableMap(map);
        COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    static {
        Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_OVER_250K, R.string.Eb);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_50K_TO_250K, R.string.Bb);
        // VOLUME_1K_TO_50K and VOLUME_TO_1K use the same two string ids as VOLUME_5K_TO_50K and
        // VOLUME_TO_5K in the first block.
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_1K_TO_50K, R.string.yb);
        map.put(MarketsTotalTransactionsVolumeCommoditiesEnum.VOLUME_TO_1K, R.string.Fb);
        // The map is again an unordered HashMap copy, and the list keeps the order of the put
        // calls.
        COMMODITIES_TOTAL_VOLUME_2YEARS_EXCL_NONE = Collections.unmodifiableMap(new HashMap<>(map));
        COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_EXCL_NONE = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    /**
     * True returns the full five-entry map, which has NONE and no fixed order. False returns the
     * ordered four-entry map without NONE. Neither branch returns the CFD or EXCL_NONE maps.
     */
    public static Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> getCBSTotalaVolume2YearsMap(boolean isCFDOnly) {
        if (isCFDOnly) {
            return COMMODITIES_TOTAL_VOLUME_2YEARS;
        } else {
            return COMMODITIES_TOTAL_VOLUME_2YEARS_NO_ZERO;
        }
    }

    /**
     * Uses the same flag as the map getter. True gives the five answers ending with NONE, and
     * false gives the four without NONE.
     */
    public static List<MarketsTotalTransactionsVolumeCommoditiesEnum> getCBSTotlaVolume2YearsList(boolean isCFDOnly) {
        if (isCFDOnly) {
            return COMMODITIES_TOTAL_VOLUME_2YEARS_LIST;
        } else {
            return COMMODITIES_TOTAL_VOLUME_2YEARS_LIST_NO_ZERO;
        }
    }

}
