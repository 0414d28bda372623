/*
 * Builds, once at class load, a read-only map from three margin-call enum constants to plain
 * string keys rather than Android resource ids, plus a read-only list of those same constants.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMarginCallEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaMarginCall {

  public static final Map<MarketsStaMarginCallEnum, String> MARKETS_STA_MARGIN_CALL;
  public static final List<MarketsStaMarginCallEnum> MARKETS_STA_MARGIN_CALL_LIST;

  static {
    // LinkedHashMap keeps put order, so the derived list runs DEMAND_ADDITIONAL_MONEY,
    // TYPE_INSTRUMENT, PHONE_CALLS.
    Map<MarketsStaMarginCallEnum, String> tempMap = new LinkedHashMap<>();

    tempMap.put(MarketsStaMarginCallEnum.DEMAND_ADDITIONAL_MONEY, "sign_up_demand_for_additional_funds");
    tempMap.put(MarketsStaMarginCallEnum.TYPE_INSTRUMENT, "sign_up_type_of_trading_instrument");
    tempMap.put(MarketsStaMarginCallEnum.PHONE_CALLS, "registration_mc_phone_calls");

    MARKETS_STA_MARGIN_CALL = Collections.unmodifiableMap(tempMap);
    MARKETS_STA_MARGIN_CALL_LIST = Collections.unmodifiableList(new ArrayList<>(MARKETS_STA_MARGIN_CALL.keySet()));

  }
}
