/*
 * Keeps a read-only map from the three leverage enum constants to Android string resource ids, and
 * a read-only list of those constants taken from the map's keys, both set once when the class
 * loads.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMaxAmountLeverageEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaWhatIsTheMaximumAmountYouCanOpen {

  public static final Map<MarketsStaMaxAmountLeverageEnum, Integer> MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN;
  public static final List<MarketsStaMaxAmountLeverageEnum> MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN_LIST;

  static {
    Map<MarketsStaMaxAmountLeverageEnum, Integer> tempMap = new LinkedHashMap<>();

    // Put order yields the list LEVERAGE_10_000, LEVERAGE_50_000, LEVERAGE_100_000, so index 0
    // holds the smallest of the three named figures.
    tempMap.put(MarketsStaMaxAmountLeverageEnum.LEVERAGE_10_000, R.string.l40);
    tempMap.put(MarketsStaMaxAmountLeverageEnum.LEVERAGE_50_000, R.string.m40);
    tempMap.put(MarketsStaMaxAmountLeverageEnum.LEVERAGE_100_000, R.string.k40);

    MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN = Collections.unmodifiableMap(tempMap);
    MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN_LIST = Collections.unmodifiableList(new ArrayList<>(
        MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN.keySet()));
  }
}
