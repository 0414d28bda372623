/*
 * Defines two fixed answer sets for the reason-for-registration dropdown, each an unmodifiable map
 * from reason constant to R.string id plus an unmodifiable list of the reasons in display order.
 * Both are filled once in the static block from separate LinkedHashMaps, so neither set depends on
 * the other. Callers pick a set by choosing which pair of fields to read.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for map logical MarketsReasonForRegistrationEnum to LocalizeManager values
 */
public class ReasonForRegistration {

    public static final Map<MarketsReasonForRegistrationEnum, Integer> REASON_FOR_REGISTRATION;
    
    /** Set of possible items for reason for registration dropdown menu */
    public static final List<MarketsReasonForRegistrationEnum> REASON_FOR_REGISTRATION_LIST;
    
    /**
     * This second map has four entries, not five: HEDGING is absent, so looking it up here returns
     * null.
     */
    public static final Map<MarketsReasonForRegistrationEnum, Integer> REASON_FOR_REGISTRATION_REG_2017;
    
    /** Set of possible items for reason for registration dropdown menu */
    public static final List<MarketsReasonForRegistrationEnum> REASON_FOR_REGISTRATION_LIST_REG_2017;

    
    static {
        
        // Each LinkedHashMap's insertion order becomes the order of its list and of iteration over
        // its unmodifiable map view.
        Map<MarketsReasonForRegistrationEnum, Integer> reasonForRegMap = new LinkedHashMap<MarketsReasonForRegistrationEnum, Integer>();
        Map<MarketsReasonForRegistrationEnum, Integer> reasonForRegMap2017 = new LinkedHashMap<MarketsReasonForRegistrationEnum, Integer>();
        
        reasonForRegMap.put(MarketsReasonForRegistrationEnum.SPECULATIVE_TRADING, R.string.YY);        
        reasonForRegMap.put(MarketsReasonForRegistrationEnum.INCOME_EARNING, R.string.VY);
        reasonForRegMap.put(MarketsReasonForRegistrationEnum.ASSETS_SAVING, R.string.TY);
        reasonForRegMap.put(MarketsReasonForRegistrationEnum.HEDGING, R.string.UY);
        reasonForRegMap.put(MarketsReasonForRegistrationEnum.OTHER, R.string.WY);
        
        reasonForRegMap2017.put(MarketsReasonForRegistrationEnum.SPECULATIVE_TRADING, R.string.YY);
        // SPECULATIVE_TRADING and OTHER keep the same ids in both sets, while INCOME_EARNING and
        // ASSETS_SAVING use different ids here (SY and XY instead of VY and TY).
        reasonForRegMap2017.put(MarketsReasonForRegistrationEnum.INCOME_EARNING, R.string.SY);
        reasonForRegMap2017.put(MarketsReasonForRegistrationEnum.ASSETS_SAVING, R.string.XY);
        reasonForRegMap2017.put(MarketsReasonForRegistrationEnum.OTHER, R.string.WY);

        
        REASON_FOR_REGISTRATION = Collections.unmodifiableMap(reasonForRegMap);
        
        REASON_FOR_REGISTRATION_LIST = Collections.unmodifiableList(new ArrayList<MarketsReasonForRegistrationEnum>(reasonForRegMap.keySet()));
        
        REASON_FOR_REGISTRATION_REG_2017 = Collections.unmodifiableMap(reasonForRegMap2017);
        
        REASON_FOR_REGISTRATION_LIST_REG_2017 = Collections.unmodifiableList(new ArrayList<MarketsReasonForRegistrationEnum>(reasonForRegMap2017.keySet()));
    }
    
}
