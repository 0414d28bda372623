/*
 * Holds two ordered tables of industries, each mapping an industry to a string resource id, and a
 * list of each table's keys. One static block fills both maps. INDUSTRIES has 27 entries and ends
 * with OTHER. INDUSTRIES_REG_2017 has 8 broader entries. Both maps contain
 * FINANCIAL_SERVICES_OTHER and MARKETING_PR_ADVERTISING, but with different resource ids.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Industries {

    public final static Map<MarketsIndustryEnum, Integer> INDUSTRIES;

    static {
        // Both maps are built in one block, and each is wrapped as unmodifiable once it is filled.
        Map<MarketsIndustryEnum, Integer> industries = new LinkedHashMap<>();
        Map<MarketsIndustryEnum, Integer> industriesReg2017 = new LinkedHashMap<>();

        industries.put(MarketsIndustryEnum.ACCOUNTANCY, R.string.TA);
        industries.put(MarketsIndustryEnum.ADMIN_SECRETARIAL, R.string.UA);
        industries.put(MarketsIndustryEnum.AGRICULTURE, R.string.WA);
        industries.put(MarketsIndustryEnum.FINANCIAL_SERVICES_BANKING, R.string.dB);
        industries.put(MarketsIndustryEnum.CATERING_HOSPITALITY, R.string.XA);
        industries.put(MarketsIndustryEnum.CREATIVE_MEDIA, R.string.YA);
        industries.put(MarketsIndustryEnum.EDUCATION, R.string.ZA);
        industries.put(MarketsIndustryEnum.EMERGENCY_SERVICES, R.string.aB);
        industries.put(MarketsIndustryEnum.ENGINEERING, R.string.bB);
        industries.put(MarketsIndustryEnum.FINANCIAL_SERVICES_OTHER, R.string.fB);
        industries.put(MarketsIndustryEnum.HEALTH_MEDICINE, R.string.gB);
        industries.put(MarketsIndustryEnum.HM_FORCES, R.string.hB);
        industries.put(MarketsIndustryEnum.HR, R.string.iB);
        industries.put(MarketsIndustryEnum.FINANCIAL_SERVICES_INSURANCE, R.string.eB);
        industries.put(MarketsIndustryEnum.IT, R.string.jB);
        industries.put(MarketsIndustryEnum.LEGAL, R.string.lB);
        industries.put(MarketsIndustryEnum.LEISURE_ENTERTAINMENT_TOURISM, R.string.mB);
        industries.put(MarketsIndustryEnum.MANUFACTURING, R.string.nB);
        industries.put(MarketsIndustryEnum.MARKETING_PR_ADVERTISING, R.string.pB);
        industries.put(MarketsIndustryEnum.PHARMACEUTICALS, R.string.rB);
        industries.put(MarketsIndustryEnum.PROPERTY_CONSTRUCTIONS_TRADES, R.string.tB);
        industries.put(MarketsIndustryEnum.RETAIL, R.string.uB);
        industries.put(MarketsIndustryEnum.SALES, R.string.vB);
        industries.put(MarketsIndustryEnum.SOCIAL_CARE_SERVICES, R.string.xB);
        industries.put(MarketsIndustryEnum.TELECOMMUNICATIONS, R.string.yB);
        // TRANSPORT_LOGISTICS uses id BB, which breaks the alphabetical run of ids, so ids cannot
        // be taken to follow key order.
        industries.put(MarketsIndustryEnum.TRANSPORT_LOGISTICS, R.string.BB);
        industries.put(MarketsIndustryEnum.OTHER, R.string.qB);

        INDUSTRIES = Collections.unmodifiableMap(industries);

        // This map shares no resource ids with INDUSTRIES, even for the two keys that appear in
        // both.
        industriesReg2017.put(MarketsIndustryEnum.PROPERTY_AND_LAND, R.string.sB);
        industriesReg2017.put(MarketsIndustryEnum.TRADE_SALES_RETAIL, R.string.AB);
        industriesReg2017.put(MarketsIndustryEnum.TOURISM_AND_ENTERTAITMENT, R.string.zB);
        industriesReg2017.put(MarketsIndustryEnum.MARKETING_PR_ADVERTISING, R.string.oB);
        industriesReg2017.put(MarketsIndustryEnum.IT_PHARMACEUTICALS, R.string.kB);
        industriesReg2017.put(MarketsIndustryEnum.ADMIN_SECRETARIAL_ENGINEERING_HR, R.string.VA);
        industriesReg2017.put(MarketsIndustryEnum.SOCIAL_CARE_EMERGENCY_MEDICINE, R.string.wB);
        industriesReg2017.put(MarketsIndustryEnum.FINANCIAL_SERVICES_OTHER, R.string.cB);

        // INDUSTRIES_REG_2017 is declared further down, but Java allows a plain assignment to a
        // blank static final before its declaration, as long as it is not read there.
        INDUSTRIES_REG_2017 = Collections.unmodifiableMap(industriesReg2017);

    }

    /**
     * This list runs after the static block, because initializers run in textual order, so
     * INDUSTRIES is already set; moved above the block, it would read null.
     */
    public final static List<MarketsIndustryEnum> INDUSTRIES_LIST =
            Collections.unmodifiableList(new ArrayList<>(INDUSTRIES.keySet()));

    public final static Map<MarketsIndustryEnum, Integer> INDUSTRIES_REG_2017;

    /**
     * Must stay below the static block for the same reason: INDUSTRIES_REG_2017 is only set there.
     */
    public final static List<MarketsIndustryEnum> INDUSTRIES_LIST_REG_2017 =
            Collections.unmodifiableList(new ArrayList<>(INDUSTRIES_REG_2017.keySet()));

}
