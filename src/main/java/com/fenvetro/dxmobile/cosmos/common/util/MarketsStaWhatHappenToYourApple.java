/*
 * Maps the three price-drop enum constants to Android string resource ids once at class load, and
 * derives a read-only list of the constants from the map's keys.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaPriceAppleDropsEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaWhatHappenToYourApple {
  public static final Map<MarketsStaPriceAppleDropsEnum, Integer> MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE;
  public static final List<MarketsStaPriceAppleDropsEnum> MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE_LIST;

  static {
    Map<MarketsStaPriceAppleDropsEnum, Integer> tempMap = new LinkedHashMap<>();

    // The list follows put order, not the enum's declaration order, so NOT_AFFECTED sits at index
    // 1 between the two MOVE_ constants.
    tempMap.put(MarketsStaPriceAppleDropsEnum.MOVE_SAME_DIRECTION, R.string.y60);
    tempMap.put(MarketsStaPriceAppleDropsEnum.NOT_AFFECTED, R.string.A60);
    tempMap.put(MarketsStaPriceAppleDropsEnum.MOVE_OPPOSITE_DIRECTION, R.string.z60);

    MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE = Collections.unmodifiableMap(tempMap);
    MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE_LIST = Collections.unmodifiableList(new ArrayList<>(MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE.keySet()));
  }
}
