/*
 * Lists the choices for how often leveraged products are traded, each tied to a string resource
 * id. The map is filled in a static block and wrapped as unmodifiable. The list is built after it
 * from the map's keys, so it keeps the insertion order from DAILY to NEVER and can serve as an
 * ordered set of options.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsFrequencyTradingLeveragedProductsEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FrequencyOfTradingLeveragedProducts {
    public final static Map<MarketsFrequencyTradingLeveragedProductsEnum, Integer> FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_MAP;
    static {
        // LinkedHashMap keeps insertion order, which is what gives the list below its order.
        Map<MarketsFrequencyTradingLeveragedProductsEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsFrequencyTradingLeveragedProductsEnum.DAILY, R.string.k50);
        map.put(MarketsFrequencyTradingLeveragedProductsEnum.WEEKLY, R.string.o50);
        map.put(MarketsFrequencyTradingLeveragedProductsEnum.MONTHLY, R.string.l50);
        map.put(MarketsFrequencyTradingLeveragedProductsEnum.SEVERAL_TIMES_A_YEAR, R.string.n50);
        map.put(MarketsFrequencyTradingLeveragedProductsEnum.NEVER, R.string.m50);
        FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * This field must stay below the static block: static initializers run in textual order, and
     * the map is null before that block runs.
     */
    public final static List<MarketsFrequencyTradingLeveragedProductsEnum> FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_LIST =
            Collections.unmodifiableList(new ArrayList<>(FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_MAP.keySet()));

}
