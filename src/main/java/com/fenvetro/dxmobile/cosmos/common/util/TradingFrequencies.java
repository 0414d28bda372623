/*
 * Provides the trading frequency choices as an unmodifiable map from each constant to an R.string
 * id and an unmodifiable list of the five constants, both fixed when the class loads.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates string ids and logical constants for trading_frequency field on registration
 */
public final class TradingFrequencies {

    public static final Map<MarketsTradingFrequencyEnum, Integer> TRADING_FREQUENCIES;
    
    public static final List<MarketsTradingFrequencyEnum> TRADING_FREQUENCIES_LIST;


    static {
        Map<MarketsTradingFrequencyEnum, Integer> tradingFrequencies = new LinkedHashMap<MarketsTradingFrequencyEnum, Integer>();
        // Puts run from OVER_FIFTY down to NONE; the LinkedHashMap keeps this order for the list
        // and for map iteration, so choices are offered most frequent first. The ids do not follow
        // put order, so move each id with its constant.
        tradingFrequencies.put(MarketsTradingFrequencyEnum.OVER_FIFTY, R.string.Ey); 
        tradingFrequencies.put(MarketsTradingFrequencyEnum.TWENTY_ONE_TO_FIFTY, R.string.Gy); 
        tradingFrequencies.put(MarketsTradingFrequencyEnum.SIX_TO_TWENTY, R.string.Fy); 
        tradingFrequencies.put(MarketsTradingFrequencyEnum.ONE_TO_FIVE, R.string.Dy); 
        tradingFrequencies.put(MarketsTradingFrequencyEnum.NONE, R.string.Cy);
        
        TRADING_FREQUENCIES = Collections.unmodifiableMap(tradingFrequencies);

        TRADING_FREQUENCIES_LIST = Collections.unmodifiableList(new ArrayList<MarketsTradingFrequencyEnum>(tradingFrequencies.keySet()));
    }
    
}
