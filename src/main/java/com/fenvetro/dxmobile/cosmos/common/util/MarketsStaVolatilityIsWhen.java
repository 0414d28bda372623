/*
 * Pairs the two market-fluctuation enum constants with Android string resource ids in a read-only
 * map, and exposes the constants in a read-only list built from that map's keys.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaVolatilityIsWhen {

  public static final Map<MarketsStaVolatilityMarketFluctuatesEnum, Integer> MARKETS_STA_VOLATILITY_IS_WHEN;
  public static final List<MarketsStaVolatilityMarketFluctuatesEnum> MARKETS_STA_VOLATILITY_IS_WHEN_LIST;

  static {
    Map<MarketsStaVolatilityMarketFluctuatesEnum, Integer> tempMap = new LinkedHashMap<>();

    tempMap.put(MarketsStaVolatilityMarketFluctuatesEnum.FLUCTUATES_TRUE, R.string.Z50);
    tempMap.put(MarketsStaVolatilityMarketFluctuatesEnum.FLUCTUATES_FALSE, R.string.I40);

    MARKETS_STA_VOLATILITY_IS_WHEN = Collections.unmodifiableMap(tempMap);
    // The key set is copied into an ArrayList before wrapping, which gives indexed access in put
    // order: FLUCTUATES_TRUE at 0, FLUCTUATES_FALSE at 1.
    MARKETS_STA_VOLATILITY_IS_WHEN_LIST = Collections.unmodifiableList(new ArrayList<>(MARKETS_STA_VOLATILITY_IS_WHEN.keySet()));

  }
}
