/*
 * Fixes at class load the choices for a source of funds field: an unmodifiable map from each
 * constant to an R.string id and an unmodifiable list of the five constants in insertion order,
 * EMPLOYMENT first and OTHER last.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for map logical MarketsSourceOfFundsEnum to LocalizeManager values
 */
public class SourceOfFunds {

    public static final Map<MarketsSourceOfFundsEnum, Integer> SOURCE_OF_FUNDS;
    
    /** Set of possible items for source of funds dropdown menu */
    public static final List<MarketsSourceOfFundsEnum> SOURCE_OF_FUNDS_LIST;
    
    static {
        Map<MarketsSourceOfFundsEnum, Integer> sourceOfFundsMap = new LinkedHashMap<MarketsSourceOfFundsEnum, Integer>();
        
        // The order of these puts is the order the list offers the choices in; the ids are not in
        // put order, so keep each id on the line of its constant when reordering.
        sourceOfFundsMap.put(MarketsSourceOfFundsEnum.EMPLOYMENT, R.string.GA);    
        sourceOfFundsMap.put(MarketsSourceOfFundsEnum.SAVINGS_AND_INVESTMENTS, R.string.OA);
        sourceOfFundsMap.put(MarketsSourceOfFundsEnum.INHERITANCE, R.string.IA);
        sourceOfFundsMap.put(MarketsSourceOfFundsEnum.GIFT, R.string.HA);
        sourceOfFundsMap.put(MarketsSourceOfFundsEnum.OTHER, R.string.KA);
        
        SOURCE_OF_FUNDS = Collections.unmodifiableMap(sourceOfFundsMap);

        // Copying the key set into an ArrayList gives index access in the same order, which a key
        // set lacks.
        SOURCE_OF_FUNDS_LIST = Collections.unmodifiableList(new ArrayList<MarketsSourceOfFundsEnum>(sourceOfFundsMap.keySet()));

    }
    
}
