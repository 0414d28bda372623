/*
 * Holds four ordered tables of income sources for different forms, each with a list of its keys in
 * insertion order. INCOME_SOURCES has 6 entries. INCOME_SOURCES_2018 adds EMPLOYMENT at the front
 * for 7. INCOME_SOURCES_CFD also inserts BUSINESS_ACTIVITIES second, for 8. Each of these three
 * maps a source to a string resource id, and they reuse the same ids for shared keys.
 * INCOME_SOURCES_CFD_KEYWAY maps 12 sources to string keys instead. Each list is built from a map,
 * so static initializers running in textual order require every list to stay below the block that
 * fills its map.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IncomeSources {

    public final static Map<MarketsIncomeSourceEnum, Integer> INCOME_SOURCES;

    static {
        // LinkedHashMap keeps the order of the put calls, and the list below takes that order.
        Map<MarketsIncomeSourceEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsIncomeSourceEnum.SAVING, R.string.NA);
        map.put(MarketsIncomeSourceEnum.PARTNER_PARENT_FAMILY, R.string.LA);
        map.put(MarketsIncomeSourceEnum.BENEFITS_BORROWING, R.string.EA);
        map.put(MarketsIncomeSourceEnum.PRIVATE_PENSION, R.string.MA);
        map.put(MarketsIncomeSourceEnum.INVESTMENTS, R.string.JA);
        map.put(MarketsIncomeSourceEnum.OTHER, R.string.KA);

        INCOME_SOURCES = Collections.unmodifiableMap(map);
    }

    /**
     * The ArrayList copy reads SAVING first and OTHER last.
     */
    public final static List<MarketsIncomeSourceEnum> INCOME_SOURCES_LIST = Collections.unmodifiableList(new ArrayList<>(INCOME_SOURCES.keySet()));

    public final static Map<MarketsIncomeSourceEnum, Integer> INCOME_SOURCES_2018;

    static {
        Map<MarketsIncomeSourceEnum, Integer> map = new LinkedHashMap<>();

        // Apart from EMPLOYMENT in first place, the entries and ids match INCOME_SOURCES exactly.
        map.put(MarketsIncomeSourceEnum.EMPLOYMENT, R.string.GA);
        map.put(MarketsIncomeSourceEnum.SAVING, R.string.NA);
        map.put(MarketsIncomeSourceEnum.PARTNER_PARENT_FAMILY, R.string.LA);
        map.put(MarketsIncomeSourceEnum.BENEFITS_BORROWING, R.string.EA);
        map.put(MarketsIncomeSourceEnum.PRIVATE_PENSION, R.string.MA);
        map.put(MarketsIncomeSourceEnum.INVESTMENTS, R.string.JA);
        map.put(MarketsIncomeSourceEnum.OTHER, R.string.KA);

        INCOME_SOURCES_2018 = Collections.unmodifiableMap(map);
    }

    /**
     * Seven keys, starting with EMPLOYMENT.
     */
    public final static List<MarketsIncomeSourceEnum> INCOME_SOURCES_LIST_2018 =
            Collections.unmodifiableList(new ArrayList<>(INCOME_SOURCES_2018.keySet()));

    public final static Map<MarketsIncomeSourceEnum, Integer> INCOME_SOURCES_CFD;

    static {
        Map<MarketsIncomeSourceEnum, Integer> map = new LinkedHashMap<>();
        // Apart from BUSINESS_ACTIVITIES in second place, the entries and ids match
        // INCOME_SOURCES_2018.
        map.put(MarketsIncomeSourceEnum.EMPLOYMENT, R.string.GA);
        map.put(MarketsIncomeSourceEnum.BUSINESS_ACTIVITIES, R.string.FA);
        map.put(MarketsIncomeSourceEnum.SAVING, R.string.NA);
        map.put(MarketsIncomeSourceEnum.PARTNER_PARENT_FAMILY, R.string.LA);
        map.put(MarketsIncomeSourceEnum.BENEFITS_BORROWING, R.string.EA);
        map.put(MarketsIncomeSourceEnum.PRIVATE_PENSION, R.string.MA);
        map.put(MarketsIncomeSourceEnum.INVESTMENTS, R.string.JA);
        map.put(MarketsIncomeSourceEnum.OTHER, R.string.KA);

        INCOME_SOURCES_CFD = Collections.unmodifiableMap(map);
    }

    public final static List<MarketsIncomeSourceEnum> INCOME_SOURCES_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(INCOME_SOURCES_CFD.keySet()));

    /**
     * Values are plain string keys, not resource ids. This is the only map that holds RENTAL,
     * GOVERNMENT_SUPPORT, INHERITANCE and SALE_PROPERTY, and it keeps OTHER last.
     */
    public final static Map<MarketsIncomeSourceEnum, String> INCOME_SOURCES_CFD_KEYWAY;

    static {
        Map<MarketsIncomeSourceEnum, String> map = new LinkedHashMap<>();

        map.put(MarketsIncomeSourceEnum.EMPLOYMENT, "income_source_employment");
        map.put(MarketsIncomeSourceEnum.BUSINESS_ACTIVITIES, "income_source_business_activities");
        map.put(MarketsIncomeSourceEnum.SAVING, "income_source_savings");
        map.put(MarketsIncomeSourceEnum.PARTNER_PARENT_FAMILY, "income_source_partner_parent_family");
        map.put(MarketsIncomeSourceEnum.BENEFITS_BORROWING, "income_source_benefits_borrowing");
        map.put(MarketsIncomeSourceEnum.PRIVATE_PENSION, "income_source_private_pension");
        map.put(MarketsIncomeSourceEnum.INVESTMENTS, "income_source_investments");
        map.put(MarketsIncomeSourceEnum.RENTAL, "income_source_rental");
        map.put(MarketsIncomeSourceEnum.GOVERNMENT_SUPPORT, "income_source_government_support");
        map.put(MarketsIncomeSourceEnum.INHERITANCE, "income_source_inheritance");
        map.put(MarketsIncomeSourceEnum.SALE_PROPERTY, "income_source_sale_property");
        map.put(MarketsIncomeSourceEnum.OTHER, "income_source_other");

        INCOME_SOURCES_CFD_KEYWAY = Collections.unmodifiableMap(map);
    }

    /**
     * Twelve keys, starting with EMPLOYMENT and ending with OTHER.
     */
    public final static List<MarketsIncomeSourceEnum> INCOME_SOURCES_LIST_CFD_KEYWAY = Collections.unmodifiableList(new ArrayList<>(INCOME_SOURCES_CFD_KEYWAY.keySet()));

}
