/*
 * Sets up four read-only tables keyed by MarketsTradeAmountBelowLeverageForexEnum, each paired
 * with a list of its keys in insertion order, all built once in the static initializer. Three of
 * them map to string resource ids and one maps to string keys. The base table runs from
 * AMOUNT_MORE_THAN_40 down to NONE, and the EXCL_NONE table is derived from it by copying and
 * dropping NONE. The CFD tables use a different set of bands: ascending from NONE for the resource
 * ids, descending to NONE for the string keys.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForexWithLeverage {
    public final static Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> FOREX_WITH_LEVERAGE;
    public final static List<MarketsTradeAmountBelowLeverageForexEnum> FOREX_WITH_LEVERAGE_LIST;

    public final static Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> FOREX_WITH_LEVERAGE_EXCL_NONE;
    public final static List<MarketsTradeAmountBelowLeverageForexEnum> FOREX_WITH_LEVERAGE_LIST_EXCL_NONE;

    public final static Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> FOREX_WITH_LEVERAGE_CFD;
    public final static List<MarketsTradeAmountBelowLeverageForexEnum> FOREX_WITH_LEVERAGE_LIST_CFD;


    public final static Map<MarketsTradeAmountBelowLeverageForexEnum, String> FOREX_WITH_LEVERAGE_CFD_KEYWAY;
    public final static List<MarketsTradeAmountBelowLeverageForexEnum> FOREX_WITH_LEVERAGE_LIST_CFD_KEYWAY;
    static {
        Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> forexWithLeverage = new LinkedHashMap<>();
        forexWithLeverage.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_MORE_THAN_40, R.string.qy);
        forexWithLeverage.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_26_40, R.string.oy);
        forexWithLeverage.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_11_25, R.string.ky);
        forexWithLeverage.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_1_10, R.string.ly);
        forexWithLeverage.put(MarketsTradeAmountBelowLeverageForexEnum.NONE, R.string.ry);

        FOREX_WITH_LEVERAGE = Collections.unmodifiableMap(forexWithLeverage);
        FOREX_WITH_LEVERAGE_LIST = Collections.unmodifiableList(new ArrayList<>(forexWithLeverage.keySet()));

        // Copying into a new LinkedHashMap before the removal keeps FOREX_WITH_LEVERAGE, which
        // wraps the original map, at five entries. This copy ends with four entries in the same
        // order, AMOUNT_MORE_THAN_40 to AMOUNT_1_10.
        Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> forexWithLeverageExclNone = new LinkedHashMap<>(forexWithLeverage);
        forexWithLeverageExclNone.remove(MarketsTradeAmountBelowLeverageForexEnum.NONE);
        FOREX_WITH_LEVERAGE_EXCL_NONE = Collections.unmodifiableMap(forexWithLeverageExclNone);
        FOREX_WITH_LEVERAGE_LIST_EXCL_NONE = Collections.unmodifiableList(new ArrayList<>(forexWithLeverageExclNone.keySet()));

        // Apart from NONE, these bands are different constants from the base table, so
        // AMOUNT_26_40, for example, is absent here and a lookup for it returns null.
        Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> forexWithLeverageCfd = new LinkedHashMap<>();
        forexWithLeverageCfd.put(MarketsTradeAmountBelowLeverageForexEnum.NONE, R.string.ry);
        forexWithLeverageCfd.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_1_25, R.string.my);
        forexWithLeverageCfd.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_25_100, R.string.ny);
        forexWithLeverageCfd.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_MORE_THAN_100, R.string.py);

        FOREX_WITH_LEVERAGE_CFD = Collections.unmodifiableMap(forexWithLeverageCfd);
        FOREX_WITH_LEVERAGE_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(forexWithLeverageCfd.keySet()));

        // The keys match the CFD map's but in reverse order, AMOUNT_MORE_THAN_100 first, so the
        // two CFD lists run in opposite directions; the values are string literals, not R.string
        // ids.
        Map<MarketsTradeAmountBelowLeverageForexEnum, String> forexWithLeverageCfdKeyway = new LinkedHashMap<>();
        forexWithLeverageCfdKeyway.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_MORE_THAN_100, "sign_up_cfd_trade_experience_over_100");
        forexWithLeverageCfdKeyway.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_25_100, "sign_up_cfd_trade_experience_25_100");
        forexWithLeverageCfdKeyway.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_1_25, "sign_up_cfd_trade_experience_up_25");
        forexWithLeverageCfdKeyway.put(MarketsTradeAmountBelowLeverageForexEnum.NONE, "sign_up_cfd_trade_experience_never");

        FOREX_WITH_LEVERAGE_CFD_KEYWAY = Collections.unmodifiableMap(forexWithLeverageCfdKeyway);
        FOREX_WITH_LEVERAGE_LIST_CFD_KEYWAY = Collections.unmodifiableList(new ArrayList<>(forexWithLeverageCfdKeyway.keySet()));
    }
}
