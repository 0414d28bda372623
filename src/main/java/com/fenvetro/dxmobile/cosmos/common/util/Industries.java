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
        // One static block fills both maps. INDUSTRIES is the long list and INDUSTRIES_REG_2017 is
        // the grouped one.
        Map<MarketsIndustryEnum, Integer> map1 = new LinkedHashMap<>();
        Map<MarketsIndustryEnum, Integer> map2 = new LinkedHashMap<>();

        map1.put(MarketsIndustryEnum.ACCOUNTANCY, R.string.TA);
        map1.put(MarketsIndustryEnum.ADMIN_SECRETARIAL, R.string.UA);
        map1.put(MarketsIndustryEnum.AGRICULTURE, R.string.WA);
        // Order follows these puts rather than the enum names, so FINANCIAL_SERVICES_BANKING sits
        // between AGRICULTURE and CATERING_HOSPITALITY.
        map1.put(MarketsIndustryEnum.FINANCIAL_SERVICES_BANKING, R.string.dB);
        map1.put(MarketsIndustryEnum.CATERING_HOSPITALITY, R.string.XA);
        map1.put(MarketsIndustryEnum.CREATIVE_MEDIA, R.string.YA);
        map1.put(MarketsIndustryEnum.EDUCATION, R.string.ZA);
        map1.put(MarketsIndustryEnum.EMERGENCY_SERVICES, R.string.aB);
        map1.put(MarketsIndustryEnum.ENGINEERING, R.string.bB);
        map1.put(MarketsIndustryEnum.FINANCIAL_SERVICES_OTHER, R.string.fB);
        map1.put(MarketsIndustryEnum.HEALTH_MEDICINE, R.string.gB);
        map1.put(MarketsIndustryEnum.HM_FORCES, R.string.hB);
        map1.put(MarketsIndustryEnum.HR, R.string.iB);
        map1.put(MarketsIndustryEnum.FINANCIAL_SERVICES_INSURANCE, R.string.eB);
        map1.put(MarketsIndustryEnum.IT, R.string.jB);
        map1.put(MarketsIndustryEnum.LEGAL, R.string.lB);
        map1.put(MarketsIndustryEnum.LEISURE_ENTERTAINMENT_TOURISM, R.string.mB);
        map1.put(MarketsIndustryEnum.MANUFACTURING, R.string.nB);
        map1.put(MarketsIndustryEnum.MARKETING_PR_ADVERTISING, R.string.pB);
        map1.put(MarketsIndustryEnum.PHARMACEUTICALS, R.string.rB);
        map1.put(MarketsIndustryEnum.PROPERTY_CONSTRUCTIONS_TRADES, R.string.tB);
        map1.put(MarketsIndustryEnum.RETAIL, R.string.uB);
        map1.put(MarketsIndustryEnum.SALES, R.string.vB);
        map1.put(MarketsIndustryEnum.SOCIAL_CARE_SERVICES, R.string.xB);
        map1.put(MarketsIndustryEnum.TELECOMMUNICATIONS, R.string.yB);
        map1.put(MarketsIndustryEnum.TRANSPORT_LOGISTICS, R.string.BB);
        // OTHER is put last so that it ends the list.
        map1.put(MarketsIndustryEnum.OTHER, R.string.qB);

        INDUSTRIES = Collections.unmodifiableMap(map1);

        // MARKETING_PR_ADVERTISING and FINANCIAL_SERVICES_OTHER appear in both maps, but here they
        // use different string resources (oB and cB rather than pB and fB).
        map2.put(MarketsIndustryEnum.PROPERTY_AND_LAND, R.string.sB);
        map2.put(MarketsIndustryEnum.TRADE_SALES_RETAIL, R.string.AB);
        map2.put(MarketsIndustryEnum.TOURISM_AND_ENTERTAITMENT, R.string.zB);
        map2.put(MarketsIndustryEnum.MARKETING_PR_ADVERTISING, R.string.oB);
        map2.put(MarketsIndustryEnum.IT_PHARMACEUTICALS, R.string.kB);
        map2.put(MarketsIndustryEnum.ADMIN_SECRETARIAL_ENGINEERING_HR, R.string.VA);
        map2.put(MarketsIndustryEnum.SOCIAL_CARE_EMERGENCY_MEDICINE, R.string.wB);
        map2.put(MarketsIndustryEnum.FINANCIAL_SERVICES_OTHER, R.string.cB);

        // Assigns the blank final declared further down, which a static initializer may do before
        // the declaration.
        INDUSTRIES_REG_2017 = Collections.unmodifiableMap(map2);

    }

    public final static List<MarketsIndustryEnum> INDUSTRIES_LIST =
            Collections.unmodifiableList(new ArrayList<>(INDUSTRIES.keySet()));

    public final static Map<MarketsIndustryEnum, Integer> INDUSTRIES_REG_2017;

    /**
     * Reads INDUSTRIES_REG_2017, so it must stay below the static block that assigns it.
     */
    public final static List<MarketsIndustryEnum> INDUSTRIES_LIST_REG_2017 =
            Collections.unmodifiableList(new ArrayList<>(INDUSTRIES_REG_2017.keySet()));

}
