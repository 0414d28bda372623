/*
 * Pairs each yearly invested amount band with a string identifier and exposes a read-only map and
 * a read-only list of the bands, built once at class initialization; the list order is the put
 * order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.YearlyInvestedAmountsEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YearlyInvestedAmounts {

    public static final Map<YearlyInvestedAmountsEnum, String> YEARLY_INVESTED_AMOUNTS;
    public static final List<YearlyInvestedAmountsEnum> YEARLY_INVESTED_AMOUNTS_LIST;

    static {
        Map<YearlyInvestedAmountsEnum, String> map = new LinkedHashMap<YearlyInvestedAmountsEnum, String>();
        // Bands are put from largest to smallest, so the list is OVER_25000,
        // BETWEEN_5000_TO_25000, BETWEEN_1000_TO_5000, LESS_THAN_1000, then NONE.
        map.put(YearlyInvestedAmountsEnum.OVER_25000, "sign_up_yearly_invested_amount_over_25000");
        map.put(YearlyInvestedAmountsEnum.BETWEEN_5000_TO_25000, "sign_up_yearly_invested_amount_5000_25000");
        map.put(YearlyInvestedAmountsEnum.BETWEEN_1000_TO_5000, "sign_up_yearly_invested_amount_1000_5000");
        map.put(YearlyInvestedAmountsEnum.LESS_THAN_1000, "sign_up_yearly_invested_amount_less_1000");
        map.put(YearlyInvestedAmountsEnum.NONE, "sign_up_yearly_invested_amount_never_invested");
        YEARLY_INVESTED_AMOUNTS = Collections.unmodifiableMap(map);
        // Any attempt to change either view throws UnsupportedOperationException.
        YEARLY_INVESTED_AMOUNTS_LIST = Collections.unmodifiableList(new ArrayList<YearlyInvestedAmountsEnum>(map.keySet()));

    }
}
