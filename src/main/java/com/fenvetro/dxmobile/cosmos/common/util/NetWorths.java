/*
 * Holds three fixed choice sets of MarketsNetWorthEnum brackets. Each set is an unmodifiable map
 * to a display value, plus an unmodifiable list of the same keys in display order. Static
 * initializer blocks run top to bottom when the class is first loaded, so each list block reads a
 * map that the block just above it has already assigned. Two maps hold Android string resource
 * ids; the third holds plain string keys instead.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NetWorths {

    public final static Map<MarketsNetWorthEnum, Integer> NET_WORTHS;

    static {
        // A LinkedHashMap is used so keySet() returns the brackets in put order, here from the
        // highest bracket down to the lowest; NET_WORTHS_LIST inherits that order.
        Map<MarketsNetWorthEnum, Integer> netWorthsMap = new LinkedHashMap<>();
        netWorthsMap.put(MarketsNetWorthEnum.OVER_1000000, R.string.lL);
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_250001_TO_1000000, R.string.iL);
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_100001_TO_250000, R.string.hL);
        netWorthsMap.put(MarketsNetWorthEnum.BELOW_100000, R.string.mL);

        NET_WORTHS = Collections.unmodifiableMap(netWorthsMap);
    }

    public final static List<MarketsNetWorthEnum> NET_WORTHS_LIST;

    static {
        // Copying keySet() fixes the order when the class loads: index 0 is OVER_1000000 and index
        // 3 is BELOW_100000.
        List<MarketsNetWorthEnum> list = new ArrayList<>(NET_WORTHS.keySet());
        NET_WORTHS_LIST = Collections.unmodifiableList(list);
    }

    public final static Map<MarketsNetWorthEnum, Integer> NET_WORTHS_KWM;

    static {
        // Unlike the first map, this set runs from the lowest bracket up, with seven entries from
        // BELOW_25000 to OVER_250000, and it shares no constant with NET_WORTHS.
        Map<MarketsNetWorthEnum, Integer> netWorthsMap = new LinkedHashMap<>();
        netWorthsMap.put(MarketsNetWorthEnum.BELOW_25000,            R.string.jL);
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_25000_TO_50000, R.string.eL);
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_50000_TO_75000, R.string.fL);
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_75000_TO_100000, R.string.gL);

        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_100000_TO_150000, R.string.cL);
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_150000_TO_250000, R.string.dL);
        netWorthsMap.put(MarketsNetWorthEnum.OVER_250000, R.string.kL);

        NET_WORTHS_KWM = Collections.unmodifiableMap(netWorthsMap);
    }

    public final static List<MarketsNetWorthEnum> NET_WORTHS_LIST_KWM;

    static {
        List<MarketsNetWorthEnum> list = new ArrayList<>(NET_WORTHS_KWM.keySet());
        NET_WORTHS_LIST_KWM = Collections.unmodifiableList(list);
    }

    public final static Map<MarketsNetWorthEnum, String> NET_WORTHS_KEYWAY;

    static {
        // Values here are string keys rather than resource ids. The eleven brackets run from
        // highest to lowest, reusing BETWEEN_100001_TO_250000 from the first map and the four
        // lowest constants from the KWM map.
        Map<MarketsNetWorthEnum, String> netWorthsMap = new LinkedHashMap<>();
        netWorthsMap.put(MarketsNetWorthEnum.OVER_3000000, "net_worth_over_3000000");
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_2500000_TO_3000000, "net_worth_2500000_3000000");
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_2000000_TO_2500000, "net_worth_2000000_2500000");
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_1500000_TO_2000000, "net_worth_1500000_2000000");
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_1000000_TO_1500000, "net_worth_1000000_1500000");
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_250000_TO_1000000, "net_worth_250000_1000000");
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_100001_TO_250000, "net_worth_100000_250000");

        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_75000_TO_100000, "net_worth_75000_100000");
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_50000_TO_75000, "net_worth_50000_75000");
        netWorthsMap.put(MarketsNetWorthEnum.BETWEEN_25000_TO_50000, "net_worth_25000_50000");
        netWorthsMap.put(MarketsNetWorthEnum.BELOW_25000,            "net_worth_under_25000");

        NET_WORTHS_KEYWAY = Collections.unmodifiableMap(netWorthsMap);
    }

    public final static List<MarketsNetWorthEnum> NET_WORTHS_LIST_KEYWAY;

    static {
        List<MarketsNetWorthEnum> list = new ArrayList<>(NET_WORTHS_KEYWAY.keySet());
        NET_WORTHS_LIST_KEYWAY = Collections.unmodifiableList(list);
    }
}
