/*
 * Holds the mutable state of one chart and reports changes to a required ChartParamsListener: the
 * instrument, the candle period and range, display toggles, scroll position, candle width and
 * loading state. Most setters compare before writing, so they notify only on a real change. Some
 * toggles are linked: the legend needs indicators, and zoom to fit needs the portfolio. Changing
 * the instrument, period or range runs a shared reset that pins the view to the newest candle,
 * turns autoscale back on, marks data as loading and asks the ChartRequester for data.
 * Period/range pairs that returned no data are remembered per instrument, and save and restore
 * move every setting as strings through a ChartParamsSerializer.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.mobtr.util.ArrayList;

public class ChartParams implements ChartParamsProvider, IndicatorHolderUpdateListener {
    /**
     * Values of dataState. setDataState can turn a LOADING request into NODATA for a pair already
     * known to be empty.
     */
    public static final int DATA_UPTODATE = 1;
    public static final int DATA_LOADING = 2;
    public static final int DATA_NODATA = 3;

    public static final int VIEWMODE_SMARTPHONE = 1;
    public static final int VIEWMODE_STANDALONE = 2;
    public static final int VIEWMODE_EMBEDDED = 3;

    private boolean isFullscreen;
    private InstrumentTO instrument = InstrumentTO.EMPTY;
    private ChartRangeEnum range = ChartRangeEnum.YEAR1;
    private ChartAggregationPeriodEnum period = ChartAggregationPeriodEnum.DAY;
    private boolean compactMode = false;
    private IndicatorsHolder indicatorsHolder;

    private int dataState = DATA_LOADING;
    private boolean showTips = true;
    private int viewMode = VIEWMODE_SMARTPHONE;
    private int type = 1;
    private int candleWidth;
    private boolean autoscaleMode = true;
    private boolean followNewData;
    /**
     * Integer.MAX_VALUE means the view is pinned to the newest candle rather than held at a fixed
     * index.
     */
    private int lastVisibleCandle = Integer.MAX_VALUE;
    private boolean showPortfolio;
    private boolean showIndicators = true;
    private boolean showLegend = true;
    private boolean zoomToFit;

    private final ChartParamsListener listener;
    private ChartRequester chartRequester;
    /**
     * Pairs reported as having no data for the current instrument. The list is replaced whenever
     * the instrument changes.
     */
    private ArrayList noDataPairs = new ArrayList();
    private ChartParamsStringProvider stringProvider;

    public ChartParams(ChartParamsListener listener, ChartParamsStringProvider stringProvider) {
        // Every notification calls the listener without a null check, so a null listener is
        // rejected here.
        if (listener == null) throw new IllegalArgumentException("Listener can't be null");
        this.listener = listener;
        this.stringProvider = stringProvider;
        // The holder receives this object, which implements IndicatorHolderUpdateListener through
        // indicatorHolderDataUpdated, together with the same listener.
        indicatorsHolder = new IndicatorsHolder(this, listener);
    }

    private void chartParamsChangedDelayed() {
        // Notifies at once on the caller's thread. No delay or batching happens here.
        listener.chartConfigurationChanged();
    }

    /**
     * Builds a new list on each call. restore uses the first entry, DAY over YEAR1, as its
     * fallback range and period.
     */
    public static ArrayList defaultTimescalePairs(ChartParamsStringProvider stringProvider) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ChartParamsPair(ChartAggregationPeriodEnum.DAY, ChartRangeEnum.YEAR1, stringProvider));
        arrayList.add(new ChartParamsPair(ChartAggregationPeriodEnum.MIN1, ChartRangeEnum.DAY1, stringProvider));
        arrayList.add(new ChartParamsPair(ChartAggregationPeriodEnum.HOUR1, ChartRangeEnum.DAY5, stringProvider));
        arrayList.add(new ChartParamsPair(ChartAggregationPeriodEnum.DAY, ChartRangeEnum.MONTH3, stringProvider));
        return arrayList;
    }

    @Override
    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int i) {
        viewMode = i;
    }

    @Override
    public boolean isCompactMode() {
        return compactMode;
    }

    public void setCompactMode(boolean compact) {
        if (compactMode != compact) {
            compactMode = compact;
            listener.compactModeChanged();
        }
    }

    @Override
    public boolean isShowTips() {
        return showTips;
    }

    public void setShowTips(boolean b) {
        if (showTips != b) {
            showTips = b;
            listener.showTipsChanged();
        }
    }

    @Override
    public int getCandleWidth() {
        return candleWidth;
    }

    public void setCandleWidth(int i) {
        if (i != candleWidth) {
            candleWidth = i;
            chartParamsChangedDelayed();
        }
    }

    @Override
    public boolean isAutoscaleMode() {
        return autoscaleMode;
    }

    /**
     * Unlike the other toggles this one notifies nobody. Callers see the new mode only when they
     * next read it, as checkCandleWidth does.
     */
    public void setAutoscaleMode(boolean b) {
        if (autoscaleMode != b) {
            autoscaleMode = b;
        }
    }

    @Override
    public int getLastVisibleCandle() {
        return lastVisibleCandle;
    }

    public void setLastVisibleCandle(int i) {
        // While new data is followed, any requested index is replaced, so the stored value stays
        // Integer.MAX_VALUE until followNewData is cleared.
        if (followNewData) {
            i = Integer.MAX_VALUE;
        }
        if (lastVisibleCandle != i) {
            lastVisibleCandle = i;
            chartParamsChangedDelayed();
        }
    }

    @Override
    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean b) {
        if (showLegend != b) {
            // Showing the legend forces indicators on first. setShowIndicators calls back here
            // only when hiding, so the two setters never loop.
            if (b) setShowIndicators(true);
            showLegend = b;
            listener.showLegendChanged();
        }
    }

    @Override
    public boolean isZoomToFit() {
        return zoomToFit;
    }

    public void setZoomToFit(boolean b) {
        if (zoomToFit != b) {
            // Turning zoom to fit on also shows the portfolio, and the portfolio notification
            // fires before the zoom notification.
            if (!showPortfolio && b) {
                showPortfolio = true;
                listener.showPortfolioChanged();
            }
            zoomToFit = b;
            listener.zoomToFitChanged();
        }
    }

    @Override
    public boolean isShowPortfolio() {
        return showPortfolio;
    }

    public void setShowPortfolio(boolean b) {
        if (showPortfolio != b) {
            showPortfolio = b;
            // Hiding the portfolio clears zoom to fit and fires zoomToFitChanged even when zoom
            // was already off.
            if (!b) {
                zoomToFit = false;
                listener.zoomToFitChanged();
            }
            listener.showPortfolioChanged();
        }
    }

    @Override
    public int getCandleType() {
        return type;
    }

    public void setCandleType(int i) {
        if (type != i) {
            type = i;
            listener.candleTypeChanged();
        }
    }

    @Override
    public boolean isFollowNewData() {
        return followNewData;
    }

    public void setFollowNewData(boolean b) {
        // Written without notification. AbstractChartViewModel sets it before each scroll to
        // decide whether setLastVisibleCandle pins the view to the newest candle.
        followNewData = b;
    }

    public void setFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
        listener.fullscreenChanged();
    }

    @Override
    public boolean isFullscreen() {
        return isFullscreen;
    }

    @Override
    public boolean isShowIndicators() {
        return showIndicators;
    }

    public void setShowIndicators(boolean b) {
        if (showIndicators != b) {
            // Hiding indicators also hides the legend, before the indicators themselves are marked
            // hidden.
            if (!b) setShowLegend(false);
            showIndicators = b;
            listener.showIndicatorsChanged();
        }
    }

    public IndicatorsHolder getIndicatorsHolder() {
        return indicatorsHolder;
    }

    @Override
    public InstrumentTO getInstrument() {
        return instrument;
    }

    @Override
    public ChartRangeEnum getRange() {
        return range;
    }

    @Override
    public ChartAggregationPeriodEnum getPeriod() {
        return period;
    }

    public void setInstrument(InstrumentTO instrumentTO) {
        // A null argument always counts as a change. The no-data list is replaced because its
        // entries belong to the previous instrument.
        if (instrumentTO == null || !instrumentTO.equals(instrument)) {
            instrument = instrumentTO;
            noDataPairs = new ArrayList();
            profileChangedInternal();
        }
    }

    public void setPeriod(ChartAggregationPeriodEnum cape) {
        if (!period.equals(cape)) {
            period = cape;
            // If the new period does not fit the current range, setRange picks a valid range,
            // using the old range as a hint, and runs its own reset and request before this method
            // runs its own.
            if (!ChartSettingsUtils.isValidPair(period, getRange())) {
                setRange(getValidRange(period));
            }
            profileChangedInternal();
        }
    }

    public void setRange(ChartRangeEnum cre) {
        if (!range.equals(cre)) {
            range = cre;
            // Mirrors setPeriod, with the current period as the hint passed to getValidPeriod.
            if (!ChartSettingsUtils.isValidPair(getPeriod(), range)) {
                setPeriod(getValidPeriod(range));
            }
            profileChangedInternal();
        }
    }

    public void setPeriodAndRange(ChartAggregationPeriodEnum cape, ChartRangeEnum cre) {
        // Both values are stored without the validity check that setPeriod and setRange apply, so
        // a single reset covers the pair.
        if (!range.equals(cre) || !period.equals(cape)) {
            range = cre;
            period = cape;
            profileChangedInternal();
        }
    }

    protected ChartRangeEnum getValidRange(ChartAggregationPeriodEnum cape) {
        return ChartSettingsUtils.getValidRange(cape, getRange());
    }

    protected ChartAggregationPeriodEnum getValidPeriod(ChartRangeEnum cre) {
        return ChartSettingsUtils.getValidPeriod(cre, getPeriod());
    }

    private void profileChangedInternal() {
        // Resets scrolling to follow the newest candle and turns autoscale on. The DATA_LOADING
        // set below can still end as DATA_NODATA if the new pair is already listed as empty.
        followNewData = true;
        autoscaleMode = true;
        lastVisibleCandle = Integer.MAX_VALUE;
        listener.profileChanged();
        setDataState(DATA_LOADING);
        requestChange();
    }

    public void requestChange() {
        // beforeRequestChange fires on every call, even when nothing is requested because the
        // instrument or the requester is null.
        listener.beforeRequestChange();
        if (instrument != null && chartRequester != null) {
            chartRequester.request(instrument, range, period, indicatorsHolder.getIndicators());
        }
    }

    public void setChartRequester(ChartRequester chartRequester) {
        this.chartRequester = chartRequester;
        requestChange();
    }

    @Override
    public ChartParamsPair getCurrentPair() {
        // Returns a new pair on each call, so callers compare with equals, which looks only at the
        // period and range.
        return new ChartParamsPair(getPeriod(), getRange(), stringProvider);
    }

    public boolean isCurrentPair(ChartParamsPair pair) {
        return getCurrentPair().equals(pair);
    }

    public void setDataState(int i) {
        ChartParamsPair current = getCurrentPair();
        // Example: if DAY/YEAR1 is reported as NODATA it is recorded, a later LOADING for that
        // pair reports NODATA at once, and only UPTODATE removes it.
        if (i == DATA_NODATA) {
            if (!noDataPairs.contains(current)) noDataPairs.add(current);
        } else if (i == DATA_LOADING && noDataPairs.contains(current)) {
            i = DATA_NODATA;
        } else if (i == DATA_UPTODATE) {
            noDataPairs.remove(current);
        }

        if (dataState != i) {
            dataState = i;
            listener.dataStateChanged();
        }
    }

    @Override
    public int getDataState() {
        return dataState;
    }

    @Override
    public boolean isTouchesForbidden() {
        // Touch input is allowed in smartphone mode, and in the other view modes only while
        // fullscreen.
        return  (viewMode != VIEWMODE_SMARTPHONE) && !isFullscreen;
    }

    public void restore(ChartParamsSerializer serializer) {
        // Fields are assigned directly, so a restore sends no listener events and requests no
        // data. Each loader gets the default to use when nothing was saved.
        String inst = serializer.loadInstrument(null);
        if (inst != null) {
            InstrumentTO instrumentTO = new InstrumentTO();
            instrumentTO.setSymbol(inst);
            instrument = instrumentTO;
        }
        compactMode = Boolean.parseBoolean(serializer.loadCompactMode(Boolean.toString(false)));
        showPortfolio = Boolean.parseBoolean(serializer.loadShowPortfolio(Boolean.toString(false)));
        zoomToFit = Boolean.parseBoolean(serializer.loadZoomToFit(Boolean.toString(false)));
        showIndicators = Boolean.parseBoolean(serializer.loadShowIndicators(Boolean.toString(true)));
        showLegend = Boolean.parseBoolean(serializer.loadShowLegend(Boolean.toString(true)));
        showTips = Boolean.parseBoolean(serializer.loadShowTips(Boolean.toString(true)));
        ChartParamsPair pair = (ChartParamsPair) defaultTimescalePairs(stringProvider).get(0);
        // valueOf throws IllegalArgumentException if a saved name matches no constant. parseInt
        // below throws NumberFormatException on text that is not a number.
        range = ChartRangeEnum.valueOf(serializer.loadRange(pair.getChartRange().name()));
        period = ChartAggregationPeriodEnum.valueOf(serializer.loadPeriod(pair.getCandlePeriod().name()));
        indicatorsHolder.load(serializer);
        type = Integer.parseInt(serializer.loadCandleType(String.valueOf(1)));
        candleWidth = Integer.parseInt(serializer.loadCandleWidth("1"));
        // The autoposition setting is followNewData. When it is on, the saved scroll index is
        // ignored and the view pins to the newest candle.
        boolean b = Boolean.valueOf(serializer.loadAutopositionMode(Boolean.toString(true))).booleanValue();
        followNewData = b;
        if (b) {
            lastVisibleCandle = Integer.MAX_VALUE;
        } else {
            lastVisibleCandle = Integer.parseInt(serializer.loadLastVisibleCandle(String.valueOf(Integer.MAX_VALUE)));
        }
        autoscaleMode = Boolean.valueOf(serializer.loadAutoscaleMode(Boolean.toString(true))).booleanValue();
        dataState = Integer.parseInt(serializer.loadDataState(String.valueOf(DATA_LOADING)));
    }

    @Override
    public void indicatorHolderDataUpdated() {
        // Reloads data for the same instrument and pair but, unlike profileChangedInternal, keeps
        // the scroll position and the autoscale setting.
        setDataState(DATA_LOADING);
        requestChange();
    }

    public void save(ChartParamsSerializer serializer) {
        // Mirrors restore field by field as strings. lastVisibleCandle is written even while
        // following, although restore then ignores it.
        serializer.saveInstrument(instrument != null ? instrument.getSymbol() : null);
        serializer.saveCompactMode(String.valueOf(compactMode));
        serializer.saveRange(getRange().name());
        serializer.savePeriod(getPeriod().name());
        serializer.saveCandleType(String.valueOf(type));
        serializer.saveCandleWidth(String.valueOf(candleWidth));
        serializer.saveShowPortfolio(String.valueOf(showPortfolio));
        serializer.saveZoomToFit(String.valueOf(zoomToFit));
        serializer.saveShowIndicators(String.valueOf(showIndicators));
        serializer.saveShowLegend(String.valueOf(showLegend));
        serializer.saveShowTips(String.valueOf(showTips));
        serializer.saveLastVisibleCandle(String.valueOf(lastVisibleCandle));
        serializer.saveAutopositionMode(String.valueOf(followNewData));
        serializer.saveAutoscaleMode(String.valueOf(autoscaleMode));
        serializer.saveDataState(String.valueOf(dataState));
        indicatorsHolder.save(serializer);
    }
}
