/*
 * Defines four answer sets for trade amounts below leverage in commodities, each as an ordered map
 * plus a list of its keys. Three of the maps hold string resource ids. The KEYWAY map holds string
 * key names for the four CFD answers. The EXCL_NONE set copies the first set and must be built
 * after it, so the static blocks depend on their source order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommoditiesWithLeverage {

    public static final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> COMMODITIES_WITH_LEVERAGE;
    public static final List<MarketsTradeAmountBelowLeverageCommoditiesEnum> COMMODITIES_WITH_LEVERAGE_LIST;

    public static final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> COMMODITIES_WITH_LEVERAGE_EXCL_NONE;
    public static final List<MarketsTradeAmountBelowLeverageCommoditiesEnum> COMMODITIES_WITH_LEVERAGE_LIST_EXCL_NONE;

    public static final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> COMMODITIES_WITH_LEVERAGE_CFD;
    public static final List<MarketsTradeAmountBelowLeverageCommoditiesEnum> COMMODITIES_WITH_LEVERAGE_LIST_CFD;

    public static final Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, String> COMMODITIES_WITH_LEVERAGE_CFD_KEYWAY;
    public static final List<MarketsTradeAmountBelowLeverageCommoditiesEnum> COMMODITIES_WITH_LEVERAGE_LIST_CFD_KEYWAY;


    static {
        // Amounts run from the highest band down, with NONE last.
        Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_MORE_THAN_40, R.string.Nb);
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_26_40, R.string.Lb);
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_11_25, R.string.Hb);
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_1_10, R.string.Ib);
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE, R.string.Ob);
        COMMODITIES_WITH_LEVERAGE = Collections.unmodifiableMap(map);
        COMMODITIES_WITH_LEVERAGE_LIST = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    static {
        // The copy constructor inserts entries in the source map's iteration order, so the order
        // survives. Removing NONE leaves the four amount bands.
        Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> map = new LinkedHashMap<>(COMMODITIES_WITH_LEVERAGE);
        map.remove(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE);
        COMMODITIES_WITH_LEVERAGE_EXCL_NONE = Collections.unmodifiableMap(map);
        COMMODITIES_WITH_LEVERAGE_LIST_EXCL_NONE = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    static {
        // The CFD set reverses the direction, with NONE first and then ascending bands. It shares
        // the Ob string id for NONE with the first set.
        Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE, R.string.Ob);
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_1_25, R.string.Jb);
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_25_100, R.string.Kb);
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_MORE_THAN_100, R.string.Mb);
        COMMODITIES_WITH_LEVERAGE_CFD = Collections.unmodifiableMap(map);
        COMMODITIES_WITH_LEVERAGE_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    static {
        // Covers the same four constants as the CFD set but in descending order with NONE last,
        // and maps them to key names as text rather than resource ids.
        Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, String> map = new LinkedHashMap<>();
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_MORE_THAN_100, "sign_up_shares_trade_experience_over_100");
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_25_100, "sign_up_shares_trade_experience_25_100");
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_1_25, "sign_up_shares_trade_experience_up_25");
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE, "sign_up_shares_trade_experience_never");
        COMMODITIES_WITH_LEVERAGE_CFD_KEYWAY = Collections.unmodifiableMap(map);
        COMMODITIES_WITH_LEVERAGE_LIST_CFD_KEYWAY = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

}
