/*
 * Pairs each trading-volume constant with an integer constant from R.string and publishes the
 * pairing as a read-only map plus a read-only list of the keys, both built once at class
 * initialization.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TradingVolumes {

    public static final Map<MarketsTradingVolumeEnum, Integer> TRADING_VOLUMES;
    public static final List<MarketsTradingVolumeEnum> TRADING_VOLUMES_LIST;

    static {
        Map<MarketsTradingVolumeEnum, Integer> map = new LinkedHashMap<MarketsTradingVolumeEnum, Integer>();
        // Insertion order sets the list order, highest band first and NONE last, so
        // TRADING_VOLUMES_LIST has five entries with NONE at index 4.
        map.put(MarketsTradingVolumeEnum.OVER_150000, R.string.se0);
        map.put(MarketsTradingVolumeEnum.BETWEEN_50001_TO_150000, R.string.oe0);
        map.put(MarketsTradingVolumeEnum.BETWEEN_5001_TO_50000, R.string.pe0);
        map.put(MarketsTradingVolumeEnum.LESS_THAN_5000, R.string.qe0);
        map.put(MarketsTradingVolumeEnum.NONE, R.string.re0);
        TRADING_VOLUMES = Collections.unmodifiableMap(map);
        TRADING_VOLUMES_LIST = Collections.unmodifiableList(new ArrayList<MarketsTradingVolumeEnum>(map.keySet()));
    }
}
