/*
 * Builds seven choice sets of MarketsPast2YearsExperienceEnum values, each an unmodifiable map to
 * an Android string resource id paired with an unmodifiable list that gives the display order.
 * Every constant keeps the same id in every set; for example, EXPERIENCE_BY_ADVICE is always
 * R.string.VS and NONE is always R.string.aT. So a key read from any list resolves the same way in
 * any map that contains it. Two sets publish their LinkedHashMap directly and build the list from
 * the published map in a later block. The other five copy into a HashMap and must take the list
 * from the local linked map in the same block.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Past2YearsExperience {

    public final static Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_EXPERIENCE;

    public final static List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_LIST;

    // lists keep the insertion order of the linked map, the maps themselves are hash maps
    static {
        Map<MarketsPast2YearsExperienceEnum, Integer> past2YearsExperienceMap = new LinkedHashMap<>();
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, R.string.ZS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, R.string.VS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, R.string.XS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, R.string.YS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE, R.string.WS);

        // Because of the HashMap copy, iterating this map's entries gives no defined order; code
        // that needs the display order must walk PAST_2YEARS_EXPERIENCE_LIST and look each key up
        // here.
        PAST_2YEARS_EXPERIENCE = Collections.unmodifiableMap(new HashMap<>(past2YearsExperienceMap));
        // The list is taken from the local LinkedHashMap, not from the published map, since only
        // the linked map keeps the put order: EXPERIENCE_MY_OWN first and
        // EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE fifth and last.
        List<MarketsPast2YearsExperienceEnum> list = new ArrayList<>(past2YearsExperienceMap.keySet());
        PAST_2YEARS_EXPERIENCE_LIST = Collections.unmodifiableList(list);
    }

    public final static Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_NO_TRADING_EXPERIENCE;

    static {
        // This set leaves out EXPERIENCE_MY_OWN and EXPERIENCE_BY_ADVICE, keeping the last three
        // entries of the first set in the same order.
        Map<MarketsPast2YearsExperienceEnum, Integer> past2YearsExperienceMap = new LinkedHashMap<>();
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, R.string.XS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, R.string.YS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE, R.string.WS);

        // Here the LinkedHashMap itself is wrapped, so the map's own iteration order matches put
        // order and the later list block may copy from the published field.
        PAST_2YEARS_NO_TRADING_EXPERIENCE = Collections.unmodifiableMap(past2YearsExperienceMap);
    }

    public final static List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST;

    static {
        List<MarketsPast2YearsExperienceEnum> list = new ArrayList<>(PAST_2YEARS_NO_TRADING_EXPERIENCE.keySet());
        PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST = Collections.unmodifiableList(list);
    }

    public final static Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_WITH_NONE;

    static {
        // Same three entries as the set above, with NONE appended as the fourth and last choice.
        Map<MarketsPast2YearsExperienceEnum, Integer> past2YearsExperienceMap = new LinkedHashMap<>();
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, R.string.XS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, R.string.YS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE, R.string.WS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.NONE, R.string.aT);

        PAST_2YEARS_WITH_NONE = Collections.unmodifiableMap(past2YearsExperienceMap);
    }

    public final static List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_WITH_NONE_LIST;

    static {
        // Copying from PAST_2YEARS_WITH_NONE keeps put order because that field wraps a
        // LinkedHashMap; list index 3 is NONE.
        List<MarketsPast2YearsExperienceEnum> list = new ArrayList<>(PAST_2YEARS_WITH_NONE.keySet());
        PAST_2YEARS_EXPERIENCE_WITH_NONE_LIST = Collections.unmodifiableList(list);
    }

    public final static Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_EXPERIENCE_FULL_MAP;

    public final static List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_FULL_LIST;

    static {
        // The full set is the first five entries plus NONE at the end, six in all, and it is the
        // only set here holding every constant the class uses.
        Map<MarketsPast2YearsExperienceEnum, Integer> past2YearsExperienceMap = new LinkedHashMap<>();
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, R.string.ZS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, R.string.VS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, R.string.XS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, R.string.YS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE, R.string.WS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.NONE, R.string.aT);

        PAST_2YEARS_EXPERIENCE_FULL_MAP = Collections.unmodifiableMap(new HashMap<>(past2YearsExperienceMap));
        List<MarketsPast2YearsExperienceEnum> list = new ArrayList<>(past2YearsExperienceMap.keySet());
        PAST_2YEARS_EXPERIENCE_FULL_LIST = Collections.unmodifiableList(list);
    }

    public final static Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_MAP;

    public final static List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_LIST;

    static {
        // Holds the same five entries, in the same order, as PAST_2YEARS_EXPERIENCE; the two
        // fields are separate objects, so comparing them needs equals() rather than ==.
        Map<MarketsPast2YearsExperienceEnum, Integer> past2YearsExperienceMap = new LinkedHashMap<>();
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, R.string.ZS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, R.string.VS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, R.string.XS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, R.string.YS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE, R.string.WS);

        PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_MAP = Collections.unmodifiableMap(new HashMap<>(past2YearsExperienceMap));
        List<MarketsPast2YearsExperienceEnum> list = new ArrayList<>(past2YearsExperienceMap.keySet());
        PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_LIST = Collections.unmodifiableList(list);
    }

    public final static Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_NO_TRADING_EXPERIENCE_EXT;

    public final static List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST_EXT;

    static {
        // Drops EXPERIENCE_MY_OWN from the full set, giving five entries from EXPERIENCE_BY_ADVICE
        // through NONE.
        Map<MarketsPast2YearsExperienceEnum, Integer> past2YearsExperienceMap = new LinkedHashMap<>();
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, R.string.VS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, R.string.XS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, R.string.YS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE, R.string.WS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.NONE, R.string.aT);

        PAST_2YEARS_NO_TRADING_EXPERIENCE_EXT = Collections.unmodifiableMap(new HashMap<>(past2YearsExperienceMap));
        List<MarketsPast2YearsExperienceEnum> list = new ArrayList<>(past2YearsExperienceMap.keySet());
        PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST_EXT = Collections.unmodifiableList(list);
    }

    public final static Map<MarketsPast2YearsExperienceEnum, Integer> PAST_2YEARS_TRADING_EXPERIENCE_CLICKTRADES;

    public final static List<MarketsPast2YearsExperienceEnum> PAST_2YEARS_TRADING_EXPERIENCE_CLICKTRADES_LIST;

    static {
        // This four-entry set omits EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE and NONE, and moves
        // EXPERIENCE_BY_ADVICE from second place to last, so the list reads MY_OWN,
        // ROLE_IN_FINANCIAL, TUTORIALS, ADVICE.
        Map<MarketsPast2YearsExperienceEnum, Integer> past2YearsExperienceMap = new LinkedHashMap<>();
        // order is important
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_MY_OWN, R.string.ZS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ROLE_IN_FINANCIAL, R.string.XS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_TUTORIALS, R.string.YS);
        past2YearsExperienceMap.put(MarketsPast2YearsExperienceEnum.EXPERIENCE_BY_ADVICE, R.string.VS);

        PAST_2YEARS_TRADING_EXPERIENCE_CLICKTRADES = Collections.unmodifiableMap(new HashMap<>(past2YearsExperienceMap));
        List<MarketsPast2YearsExperienceEnum> list = new ArrayList<>(past2YearsExperienceMap.keySet());
        // Because the published map is a HashMap copy, this list is the only place where the order
        // written above survives.
        PAST_2YEARS_TRADING_EXPERIENCE_CLICKTRADES_LIST = Collections.unmodifiableList(list);
    }
}
