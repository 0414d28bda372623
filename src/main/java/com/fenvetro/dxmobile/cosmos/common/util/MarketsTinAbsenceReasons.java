/*
 * Lists the three TIN-absence reasons with their Android string resource ids in a read-only map,
 * and keeps a read-only list of those reasons in the order they were put.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketsTinAbsenceReasons {

  public static final Map<TradeTinAbsenceReasonEnum, Integer> MARKETS_TIN_ABSENSE_REASONS;
  public static final List<TradeTinAbsenceReasonEnum> MARKETS_TIN_ABSENSE_REASONS_LIST;

  static {
    Map<TradeTinAbsenceReasonEnum, Integer> tempMap = new LinkedHashMap<>();

    tempMap.put(TradeTinAbsenceReasonEnum.DOES_NOT_ISSUE, R.string.e70);
    tempMap.put(TradeTinAbsenceReasonEnum.UNABLE_TO_OBTAIN, R.string.j70);
    tempMap.put(TradeTinAbsenceReasonEnum.NOT_REQUIRED, R.string.g70);

    MARKETS_TIN_ABSENSE_REASONS = Collections.unmodifiableMap(tempMap);
    // The list is a copy of the keys, so its order is DOES_NOT_ISSUE, UNABLE_TO_OBTAIN,
    // NOT_REQUIRED.
    MARKETS_TIN_ABSENSE_REASONS_LIST = Collections.unmodifiableList(new ArrayList<>(MARKETS_TIN_ABSENSE_REASONS.keySet()));

  }
}
