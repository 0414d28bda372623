/*
 * Holds fixed, read-only lookup tables for MarketsTradeAmountDerivativesEnum, built once in the
 * static initializer when the class is first used. One map gives string resource ids, the other
 * gives string keys, and each map has a list of its own keys. Both maps use the same four keys in
 * the same order, from AMOUNT_MORE_THAN_100 down to NONE.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountDerivativesEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DerivativesLeverage {
    public final static Map<MarketsTradeAmountDerivativesEnum, Integer> DERIVATIVES_LEVERAGE;
    public final static List<MarketsTradeAmountDerivativesEnum> DERIVATIVES_LEVERAGE_LIST;
    public final static Map<MarketsTradeAmountDerivativesEnum, String> DERIVATIVES_LEVERAGE_CFD_KEYWAY;
    public final static List<MarketsTradeAmountDerivativesEnum> DERIVATIVES_LEVERAGE_CFD_KEYWAY_LIST;

    static {
        Map<MarketsTradeAmountDerivativesEnum, Integer> derivativesLeverage = new LinkedHashMap<>();
        derivativesLeverage.put(MarketsTradeAmountDerivativesEnum.AMOUNT_MORE_THAN_100, R.string.GW);
        derivativesLeverage.put(MarketsTradeAmountDerivativesEnum.AMOUNT_25_100, R.string.EW);
        derivativesLeverage.put(MarketsTradeAmountDerivativesEnum.AMOUNT_1_25, R.string.HW);
        derivativesLeverage.put(MarketsTradeAmountDerivativesEnum.NONE, R.string.FW);

        DERIVATIVES_LEVERAGE = Collections.unmodifiableMap(derivativesLeverage);
        // The key list is copied from the key set, so its order matches the map's insertion order
        // and it is a separate object from the map.
        DERIVATIVES_LEVERAGE_LIST = Collections.unmodifiableList(new ArrayList<>(derivativesLeverage.keySet()));

        Map<MarketsTradeAmountDerivativesEnum, String> derivativesLeverageKeyway = new LinkedHashMap<>();
        derivativesLeverageKeyway.put(MarketsTradeAmountDerivativesEnum.AMOUNT_MORE_THAN_100, "sign_up_feature_trade_experience_over_100");
        derivativesLeverageKeyway.put(MarketsTradeAmountDerivativesEnum.AMOUNT_25_100, "sign_up_feature_trade_experience_25_100");
        derivativesLeverageKeyway.put(MarketsTradeAmountDerivativesEnum.AMOUNT_1_25, "sign_up_feature_trade_experience_up_25");
        derivativesLeverageKeyway.put(MarketsTradeAmountDerivativesEnum.NONE, "sign_up_feature_trade_experience_never");

        // The values here are string literals rather than R.string ids, so this map and
        // DERIVATIVES_LEVERAGE return different value types for the same key.
        DERIVATIVES_LEVERAGE_CFD_KEYWAY = Collections.unmodifiableMap(derivativesLeverageKeyway);
        DERIVATIVES_LEVERAGE_CFD_KEYWAY_LIST = Collections.unmodifiableList(new ArrayList<>(derivativesLeverageKeyway.keySet()));
    }

}
