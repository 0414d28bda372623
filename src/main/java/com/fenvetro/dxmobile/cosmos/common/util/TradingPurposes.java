/*
 * Holds two fixed pairings of trading-purpose constants to string identifiers, each with a
 * read-only key list whose order follows the insertion order of its LinkedHashMap. The static
 * blocks run once, in textual order, at class initialization. Each block builds its own local map,
 * wraps it and never touches it again, so the public views can't change afterwards.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradingPurposesEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TradingPurposes {

    public static final Map<TradingPurposesEnum, String> TRADING_PURPOSES;
    public static final List<TradingPurposesEnum> TRADING_PURPOSES_LIST;

    static {
        Map<TradingPurposesEnum, String> map = new LinkedHashMap<TradingPurposesEnum, String>();
        map.put(TradingPurposesEnum.SPECULATIVE, "sign_up_trading_purposes_speculative");
        map.put(TradingPurposesEnum.MULTIPLE_INSTRUMENTS, "sign_up_trading_purposes_multiple_instruments");
        map.put(TradingPurposesEnum.LONG_SHORT_INSTRUMENTS, "sign_up_trading_purposes_long_short_instruments");
        map.put(TradingPurposesEnum.INTEND_TO_INVEST, "sign_up_trading_purposes_intend_to_invest");
        TRADING_PURPOSES = Collections.unmodifiableMap(map);
        // Copying keySet into an ArrayList fixes the order SPECULATIVE, MULTIPLE_INSTRUMENTS,
        // LONG_SHORT_INSTRUMENTS, INTEND_TO_INVEST and gives access by index.
        TRADING_PURPOSES_LIST = Collections.unmodifiableList(new ArrayList<TradingPurposesEnum>(map.keySet()));

    }

    public static final Map<TradingPurposesEnum, String> TRADING_PURPOSES_CLICKTRADES;
    public static final List<TradingPurposesEnum> TRADING_PURPOSES_CLICKTRADES_LIST;

    static {
        // This set leaves out SPECULATIVE, so TRADING_PURPOSES_CLICKTRADES.get(SPECULATIVE)
        // returns null and the list has three entries, starting with MULTIPLE_INSTRUMENTS.
        Map<TradingPurposesEnum, String> map = new LinkedHashMap<TradingPurposesEnum, String>();
        map.put(TradingPurposesEnum.MULTIPLE_INSTRUMENTS, "sign_up_trading_purposes_multiple_instruments");
        map.put(TradingPurposesEnum.LONG_SHORT_INSTRUMENTS, "sign_up_trading_purposes_long_short_instruments");
        map.put(TradingPurposesEnum.INTEND_TO_INVEST, "sign_up_trading_purposes_intend_to_invest");
        TRADING_PURPOSES_CLICKTRADES = Collections.unmodifiableMap(map);
        TRADING_PURPOSES_CLICKTRADES_LIST = Collections.unmodifiableList(new ArrayList<TradingPurposesEnum>(map.keySet()));

    }
}
