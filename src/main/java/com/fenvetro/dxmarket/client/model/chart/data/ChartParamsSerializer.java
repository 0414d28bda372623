/*
 * Persists chart settings through matching save and load pairs, one pair per setting. Every value
 * except the indicator list is carried as a String, and each load method takes the value to fall
 * back on. Indicators travel as a ListTO instead. IndicatorsHolder drives the indicator pair: it
 * saves the list together with its edit index, and loads both back the same way.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.mobtr.api.ListTO;

public interface ChartParamsSerializer {
    void saveCandleType(String candleType);
    void saveCandleWidth(String candleWidth);
    void saveAutoscaleMode(String mode);
    void saveCompactMode(String compactMode);
    void saveAutopositionMode(String mode);
    void saveShowPortfolio(String show);
    void saveShowLegend(String show);
    void saveShowIndicators(String show);
    void saveShowTips(String show);
    void saveDataState(String state);
    void saveInstrument(String instrument);
    void saveRange(String range);
    void savePeriod(String period);
    void saveZoomToFit(String zoom);
    void saveLastVisibleCandle(String last);
    void saveIndicators(ListTO indicators);
    void saveEditIndicatorIndex(String index);

    String loadCandleType(String defaultValue);
    String loadCandleWidth(String defaultValue);
    String loadAutoscaleMode(String defaultValue);
    String loadCompactMode(String defaultValue);
    String loadAutopositionMode(String defaultValue);
    String loadShowPortfolio(String defaultValue);
    String loadShowLegend(String defaultValue);
    String loadShowIndicators(String defaultValue);
    String loadShowTips(String defaultValue);
    String loadDataState(String defaultValue);
    String loadInstrument(String defaultValue);
    String loadRange(String defaultValue);
    String loadPeriod(String defaultValue);
    String loadZoomToFit(String defaultValue);
    String loadLastVisibleCandle(String defaultValue);
    ListTO loadIndicators();
    /**
     * IndicatorsHolder passes "-1" as the fallback and parses the result with Integer.parseInt, so
     * an implementation must return an integer string or that load throws.
     */
    String loadEditIndicatorIndex(String defaultValue);
}
