/*
 * Fixes, once at class load, the reasons a TIN may be absent, as an unmodifiable map from each
 * TradeTinAbsenceReasonEnum constant to an R.string id and an unmodifiable list of the six reasons
 * in the order they are put.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for map logical TradeTinAbsenceReasonEnum to LocalizeManager values
 */
public class TradeTinAbsenceReasons {
    
    public static final Map<TradeTinAbsenceReasonEnum, Integer> TRADE_TIN_ABSENSE_REASONS;
    public static final List<TradeTinAbsenceReasonEnum> TRADE_TIN_ABSENSE_REASONS_LIST;

    static {
        Map<TradeTinAbsenceReasonEnum, Integer> tinAbsenseReasons = new LinkedHashMap<TradeTinAbsenceReasonEnum, Integer>();
        
        // Put order is display order, with NOT_RELEVANT first and OTHER last; the ids are not in
        // put order, so each id must stay with its constant when lines move.
        tinAbsenseReasons.put(TradeTinAbsenceReasonEnum.NOT_RELEVANT, R.string.f70);    
        tinAbsenseReasons.put(TradeTinAbsenceReasonEnum.DOES_NOT_ISSUE, R.string.e70);
        tinAbsenseReasons.put(TradeTinAbsenceReasonEnum.UNABLE_TO_OBTAIN, R.string.j70);
        tinAbsenseReasons.put(TradeTinAbsenceReasonEnum.NOT_REQUIRED, R.string.g70);
        tinAbsenseReasons.put(TradeTinAbsenceReasonEnum.NOT_TAXABLE_PERSON, R.string.h70);
        tinAbsenseReasons.put(TradeTinAbsenceReasonEnum.OTHER, R.string.i70);
        
        // A read-only view over the local LinkedHashMap, so map iteration follows the same order
        // as the list.
        TRADE_TIN_ABSENSE_REASONS = Collections.unmodifiableMap(tinAbsenseReasons);

        TRADE_TIN_ABSENSE_REASONS_LIST = Collections.unmodifiableList(new ArrayList<TradeTinAbsenceReasonEnum>(tinAbsenseReasons.keySet()));

    }
    
}
