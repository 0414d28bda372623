/*
 * Provides the trading experience choices as an unmodifiable map from each constant to an R.string
 * id and an unmodifiable list of the four constants, both fixed when the class loads.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates string ids and logical constants for trading_experience field on registration
 */
public final class TradingExperiences {

    public static final Map<MarketsTradingExperienceEnum, Integer> TRADING_EXPERIENCES;
    
    public static final List<MarketsTradingExperienceEnum> TRADING_EXPERIENCES_LIST;


    static {
        Map<MarketsTradingExperienceEnum, Integer> tradingExperiences = new LinkedHashMap<MarketsTradingExperienceEnum, Integer>();
        // Puts run from OVER_TWELVE down to NONE, and the list keeps that order, so choices are
        // offered longest experience first.
        tradingExperiences.put(MarketsTradingExperienceEnum.OVER_TWELVE, R.string.Zw); 
        tradingExperiences.put(MarketsTradingExperienceEnum.SIX_TO_TWELVE, R.string.bx); 
        tradingExperiences.put(MarketsTradingExperienceEnum.ONE_TO_SIX, R.string.Yw); 
        tradingExperiences.put(MarketsTradingExperienceEnum.NONE, R.string.Xw);
        
        TRADING_EXPERIENCES = Collections.unmodifiableMap(tradingExperiences);

        // The ArrayList copy of the key set gives indexed access in the same order.
        TRADING_EXPERIENCES_LIST = Collections.unmodifiableList(new ArrayList<MarketsTradingExperienceEnum>(tradingExperiences.keySet()));
    }
    
}
