/*
 * Supplies a read-only table of Android string resource ids for the two asset-ownership enum
 * constants and a read-only list of those constants, both filled in the static block.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaWhenDoYouGetOwnershipOfAsset {

  public static final Map<MarketsStaCfdOwnerAssetEnum, Integer> MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET;
  public static final List<MarketsStaCfdOwnerAssetEnum> MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET_LIST;

  static {
    Map<MarketsStaCfdOwnerAssetEnum, Integer> tempMap = new LinkedHashMap<>();

    tempMap.put(MarketsStaCfdOwnerAssetEnum.NEXT_DAY, R.string.x50);
    tempMap.put(MarketsStaCfdOwnerAssetEnum.NOT_ENTITLE, R.string.u40);

    MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET = Collections.unmodifiableMap(tempMap);
    // A get on the wrapped map returns null for any key not put above, so callers only get ids for
    // NEXT_DAY and NOT_ENTITLE.
    MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET_LIST = Collections.unmodifiableList(new ArrayList<>(
        MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET.keySet()));

  }
}
