/*
 * Holds the string resource ids for the two margin-stop avoidance enum values, and the list of
 * those values in display order, as read-only constants filled once at class load.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaWhatCanYouDoToAvoidMarginStop {

  public static final Map<MarketsStaAvoidMarginStopEnum, Integer> MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP;
  public static final List<MarketsStaAvoidMarginStopEnum> MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP_LIST;

  static {
    // The order of the put calls fixes the list order, with CLOSE_POSITIONS before OPEN_POSITIONS,
    // so reordering these calls also changes the derived list.
    Map<MarketsStaAvoidMarginStopEnum, Integer> tempMap = new LinkedHashMap<>();

    tempMap.put(MarketsStaAvoidMarginStopEnum.CLOSE_POSITIONS, R.string.w40);
    tempMap.put(MarketsStaAvoidMarginStopEnum.OPEN_POSITIONS, R.string.B50);

    MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP = Collections.unmodifiableMap(tempMap);
    MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP_LIST = Collections.unmodifiableList(new ArrayList<>(MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP.keySet()));


  }
}
