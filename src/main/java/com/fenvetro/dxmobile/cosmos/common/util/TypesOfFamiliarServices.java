/*
 * Pairs each service-type constant with an integer constant from R.string, exposing the pairing as
 * a read-only map and the keys as a read-only list built once at class initialization. The list
 * copies the LinkedHashMap key set, so its order is exactly the order of the put calls below.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTypesOfServicesEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TypesOfFamiliarServices {
    public static final Map<MarketsTypesOfServicesEnum, Integer> TYPES_OF_FAMILIAR_SERVICES;
    public static final List<MarketsTypesOfServicesEnum> TYPES_OF_FAMILIAR_SERVICES_LIST;

    static {
        Map<MarketsTypesOfServicesEnum, Integer> map = new LinkedHashMap<MarketsTypesOfServicesEnum, Integer>();
        map.put(MarketsTypesOfServicesEnum.RECEPTION_AND_TRANSMISSION_OF_ORDERS, R.string.af0);
        map.put(MarketsTypesOfServicesEnum.EXECUTION_OF_ORDERS, R.string.Ue0);
        map.put(MarketsTypesOfServicesEnum.PROPRIETARY_TRADING, R.string.Ze0);
        map.put(MarketsTypesOfServicesEnum.PORTFOLIO_MANAGEMENT, R.string.Ye0);
        map.put(MarketsTypesOfServicesEnum.INVESTMENT_ADVICE, R.string.Ve0);
        map.put(MarketsTypesOfServicesEnum.UNDERWRITING, R.string.bf0);
        map.put(MarketsTypesOfServicesEnum.PLACEMENT_OF_FINANCIAL_INSTRUMENTS, R.string.Xe0);
        // NONE_OF_THE_ABOVE is put last, so it sits at index 7, the end of the eight-entry list,
        // after every specific service type.
        map.put(MarketsTypesOfServicesEnum.NONE_OF_THE_ABOVE, R.string.We0);
        TYPES_OF_FAMILIAR_SERVICES = Collections.unmodifiableMap(map);
        TYPES_OF_FAMILIAR_SERVICES_LIST = Collections.unmodifiableList(new ArrayList<MarketsTypesOfServicesEnum>(map.keySet()));
    }

}
