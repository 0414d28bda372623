/*
 * Defines four fixed tables of turnover-band constants, three pointing to integer constants from
 * R.string and one to string identifiers, each paired with a read-only list of its keys. Every
 * static block builds a LinkedHashMap, wraps it with Collections.unmodifiableMap and copies keySet
 * into an unmodifiable ArrayList, so each list's order is the order of the put calls. The blocks
 * run once, top to bottom, when the class is initialized, and nothing keeps a reference to the
 * local maps, so the published views stay fixed. The same constant can appear in more than one
 * table, as OVER_1000000 does.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TradingTurnovers {

    public static final Map<MarketsTradingTurnoverEnum, Integer> TRADING_TURNOVERS;
    public static final List<MarketsTradingTurnoverEnum> TRADING_TURNOVERS_LIST;

    static {
        Map<MarketsTradingTurnoverEnum, Integer> map = new LinkedHashMap<MarketsTradingTurnoverEnum, Integer>();
        // Entries go from the lowest band to the highest, so TRADING_TURNOVERS_LIST reads
        // BELOW_100000 first and OVER_1000000 last.
        map.put(MarketsTradingTurnoverEnum.BELOW_100000, R.string.je0);
        map.put(MarketsTradingTurnoverEnum.BETWEEN_100001_TO_250000, R.string.ce0);
        map.put(MarketsTradingTurnoverEnum.BETWEEN_250001_TO_1000000, R.string.fe0);
        map.put(MarketsTradingTurnoverEnum.OVER_1000000, R.string.me0);
        TRADING_TURNOVERS = Collections.unmodifiableMap(map);
        TRADING_TURNOVERS_LIST = Collections.unmodifiableList(new ArrayList<MarketsTradingTurnoverEnum>(map.keySet()));
    }

    public static final Map<MarketsTradingTurnoverEnum, Integer> TRADING_TURNOVERS_REG_2017;
    public static final List<MarketsTradingTurnoverEnum> TRADING_TURNOVERS_LIST_REG_2017;

    static {
        Map<MarketsTradingTurnoverEnum, Integer> map = new LinkedHashMap<MarketsTradingTurnoverEnum, Integer>();
        // This table runs the other way, highest band first: index 0 of
        // TRADING_TURNOVERS_LIST_REG_2017 is OVER_1000001 and index 3 is LESS_THAN_25000.
        map.put(MarketsTradingTurnoverEnum.OVER_1000001, R.string.ne0);
        map.put(MarketsTradingTurnoverEnum.BETWEEN_100001_TO_1000000, R.string.de0);
        map.put(MarketsTradingTurnoverEnum.BETWEEN_25001_TO_100000, R.string.ge0);
        map.put(MarketsTradingTurnoverEnum.LESS_THAN_25000, R.string.ke0);
        TRADING_TURNOVERS_REG_2017 = Collections.unmodifiableMap(map);
        TRADING_TURNOVERS_LIST_REG_2017 = Collections.unmodifiableList(new ArrayList<MarketsTradingTurnoverEnum>(map.keySet()));
    }

    public static final Map<MarketsTradingTurnoverEnum, Integer> TRADING_TURNOVERS_REG_CFD;
    public static final List<MarketsTradingTurnoverEnum> TRADING_TURNOVERS_LIST_REG_CFD;

    static {
        Map<MarketsTradingTurnoverEnum, Integer> map = new LinkedHashMap<MarketsTradingTurnoverEnum, Integer>();
        // Back to ascending order, from LESS_THAN_1000 up to OVER_10000; none of these four
        // constants appears in the other tables.
        map.put(MarketsTradingTurnoverEnum.LESS_THAN_1000, R.string.ie0);
        map.put(MarketsTradingTurnoverEnum.BETWEEN_1001_TO_5000, R.string.ee0);
        map.put(MarketsTradingTurnoverEnum.BETWEEN_5001_TO_10000, R.string.he0);
        map.put(MarketsTradingTurnoverEnum.OVER_10000, R.string.le0);
        TRADING_TURNOVERS_REG_CFD = Collections.unmodifiableMap(map);
        TRADING_TURNOVERS_LIST_REG_CFD = Collections.unmodifiableList(new ArrayList<MarketsTradingTurnoverEnum>(map.keySet()));
    }

    public static final Map<MarketsTradingTurnoverEnum, String> TRADING_TURNOVERS_REG_CFD_KEYWAY;
    public static final List<MarketsTradingTurnoverEnum> TRADING_TURNOVERS_LIST_REG_CFD_KEYWAY;
    static {
        // Eighteen entries are put in descending order, so the list starts at OVER_1000000 and
        // ends at AT_250. A map lookup for a constant outside this set, such as BELOW_100000,
        // returns null.
        Map<MarketsTradingTurnoverEnum, String> map = new LinkedHashMap<MarketsTradingTurnoverEnum, String>();
        map.put(MarketsTradingTurnoverEnum.OVER_1000000, "trading_turnover_over_1000000");
        map.put(MarketsTradingTurnoverEnum.AT_1000000, "trading_turnover_1000000");
        map.put(MarketsTradingTurnoverEnum.AT_750000, "trading_turnover_750000");
        map.put(MarketsTradingTurnoverEnum.AT_500000, "trading_turnover_500000");
        map.put(MarketsTradingTurnoverEnum.AT_300000, "trading_turnover_300000");
        map.put(MarketsTradingTurnoverEnum.AT_150000, "trading_turnover_150000");
        map.put(MarketsTradingTurnoverEnum.AT_100000, "trading_turnover_100000");
        map.put(MarketsTradingTurnoverEnum.AT_75000, "trading_turnover_75000");
        map.put(MarketsTradingTurnoverEnum.AT_50000, "trading_turnover_50000");
        map.put(MarketsTradingTurnoverEnum.AT_30000, "trading_turnover_30000");
        map.put(MarketsTradingTurnoverEnum.AT_20000, "trading_turnover_20000");
        map.put(MarketsTradingTurnoverEnum.AT_15000, "trading_turnover_15000");
        map.put(MarketsTradingTurnoverEnum.AT_10000, "trading_turnover_10000");
        map.put(MarketsTradingTurnoverEnum.AT_5000, "trading_turnover_5000");
        map.put(MarketsTradingTurnoverEnum.AT_3000, "trading_turnover_3000");
        map.put(MarketsTradingTurnoverEnum.AT_1000, "trading_turnover_1000");
        map.put(MarketsTradingTurnoverEnum.AT_500, "trading_turnover_500");
        map.put(MarketsTradingTurnoverEnum.AT_250, "trading_turnover_250");
        // A second put for a key already present would overwrite its value but keep its first
        // position, so adding a band means placing its put call where it should sit in the list.
        TRADING_TURNOVERS_REG_CFD_KEYWAY = Collections.unmodifiableMap(map);
        TRADING_TURNOVERS_LIST_REG_CFD_KEYWAY = Collections.unmodifiableList(new ArrayList<MarketsTradingTurnoverEnum>(map.keySet()));
    }
}
