/*
 * Holds the chart screen's state (a ChartParams object, the indicator being edited, the open
 * settings tab and the timescale tip flag) and turns ChartParams callbacks into dataChanged
 * notifications. save writes the holder's own keys and then lets params write into the same Bundle
 * through a BundleSerializer. restore reads the same keys back in the same order before calling
 * params.restore. Several callbacks also store the whole saved Bundle as a string in shared
 * preferences, under a key that depends on the login, and restoreStateFromSmartPhonePrefs reads it
 * back. Indicators become flat string entries keyed by index plus suffix, with parameters and
 * plots in nested Bundles that carry their own counts.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenvetro.dxmarket.api.studies.StudyParameterTO;
import com.fenvetro.dxmarket.api.studies.StudyPlotTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsSerializer;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;

/**
 * The constructor passes this holder to the vendor factory as the ChartParams listener, so every
 * callback below is driven by changes inside params.
 */
public class ChartDataHolder extends DataHolder implements ChartParamsListener {
    /**
     * Keys passed to dataChanged that tell observers which part of the state changed. OPENED_TAB
     * also serves as a notification key, and DATA_STATE is unrelated to the serializer's bundle
     * key of the same text.
     */
    public static final String CHART_PROFILE = "chart_profile";

    public static final String CHART_PARAMS = "chart_params";

    public static final String INDICATOR_SETTINGS = "indicator_settings";

    public static final String DATA_STATE = "data_state";

    /**
     * Values stored in openedTab. GENERAL is the default for both the field and restore.
     */
    public static final int SETTINGS_TAB_GENERAL         = 0;
    public static final int SETTINGS_TAB_TIMESCALES      = 1;
    public static final int SETTINGS_TAB_INDICATORS      = 2;

    private static final String BUNDLE_CHART_DATA_ID = "CHART_ID";

    /**
     * Each suffix is appended to the indicator index, so the indicator at index 0 uses the keys
     * "0.name", "0.fullname", "0.name.local" and "0.fullname.local".
     */
    private static final String INDICATOR_NAME_SUFFIX = ".name";
    private static final String INDICATOR_FULL_NAME_SUFFIX = ".fullname";

    private static final String INDICATOR_LOCAL_NAME_SUFFIX = ".name.local";
    private static final String INDICATOR_LOCAL_FULL_NAME_SUFFIX = ".fullname.local";

    /**
     * Parameter keys live in a nested Bundle. The count key carries no index, and parameter 1's
     * value, for example, is at "1.parameter.value".
     */
    private static final String INDICATOR_PARAMETERS_BUNDLE = ".parameters.bundle";
    private static final String INDICATOR_PARAMETERS_COUNT = "parameters.count";
    private static final String PARAMETER_NAME_SUFFIX = ".parameter.name";
    private static final String PARAMETER_LOCAL_NAME_SUFFIX = ".parameter.local.name";
    private static final String PARAMETER_TYPE_SUFFIX = ".parameter.type";
    private static final String PARAMETER_VALUE_SUFFIX = ".parameter.value";

    /**
     * Plot suffixes have no leading dot, so plot 2's color is stored at "2plot.color". Save and
     * load build the keys the same way, so they stay consistent.
     */
    private static final String INDICATOR_PLOTS_BUNDLE = ".plots.bundle";
    private static final String INDICATOR_PLOTS_COUNT = "plots.count";
    private static final String PLOT_NAME_SUFFIX = "plot.name";
    private static final String PLOT_LOCAL_NAME_SUFFIX = "plot.local.name";
    private static final String PLOT_TYPE_SUFFIX = "plot.type";
    private static final String PLOT_COLOR_SUFFIX = "plot.color";

    /**
     * Appended to the prefix from getPrefix to form the preferences key, for example
     * "$$preview$$.ChartSavedState" when not logged in.
     */
    private static final String CHART_SAVED_STATE = ".ChartSavedState";
    private static final String OPENED_TAB = "opened_tab";
    private static final String SHOW_TIMESCALE_TIP = "show_timescale_tip";

    /**
     * Adapts a Bundle to ChartParamsSerializer and stores every value as a string. Its keys share
     * one Bundle with the holder's own keys and with those written by super.save, so any new key
     * must stay distinct from all of them.
     */
    private static final class BundleSerializer implements ChartParamsSerializer {

        private static final String LAST_DATA_STATE = "data_state";
        private static final String LAST_VISIBLE_CANDLE = "last_visible_candle";
        private static final String LAST_SHOW_INDICATORS = "show.indicators";
        private static final String LAST_SHOW_LEGEND = "show.legend";
        private static final String LAST_SHOW_TIPS = "show.tips";
        private static final String LAST_EDIT_INDICATOR_INDEX = "edit_index";
        private static final String LAST_INDICATORS = ".selectedStudy";
        private static final String INDICATOR_LIST_SIZE = "size";
        private static final String LAST_TYPE = "type";
        private static final String LAST_ZOOM_TO_FIT = ".fitVertical";
        private static final String LAST_SHOW_PORTFOLIO = ".showPortfolio";
        private static final String LAST_AUTOPOSITION_MODE = "autoposition_mode";
        private static final String LAST_AUTOSCALE_MODE = "autoscale_mode";
        private static final String LAST_PERIOD = "period";
        private static final String LAST_COMPACT_MODE = "compact";
        private static final String LAST_CANDLE_WIDTH = "candleWidth";
        private static final String LAST_RANGE = "range";
        private static final String LAST_INSTRUMENT_SYMBOL = "selected_instrument";

        private final Bundle bundle;

        private BundleSerializer(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle yields ListTO.EMPTY, and a missing size reads as "0", which gives an empty
         * list. Any exception from loadIndicatorAt propagates to the caller, because nothing here
         * catches it.
         */
        private static ListTO restoreIndicators(Bundle bundle) {
            ListTO result = ListTO.EMPTY;
            if (bundle != null) {
                int size = Integer.parseInt(Utils.getString(bundle, INDICATOR_LIST_SIZE, "0"));
                result = new ListTO(size);
                for (int i = 0; i < size; i++) {
                    result.add(loadIndicatorAt(bundle, i));
                }
            }
            return result;
        }

        /**
         * Writes the size first so restoreIndicators knows how many indexed entries to read. Each
         * element is cast to StudyTO, so the list must hold only StudyTO objects.
         */
        private static void saveIndicatorsImpl(Bundle bundle, ListTO indicators) {
            bundle.putString(INDICATOR_LIST_SIZE, String.valueOf(indicators.size()));
            for (int i = 0; i < indicators.size(); i++) {
                saveIndicatorAt(bundle, i, (StudyTO) indicators.get(i));
            }
        }

        @Override
        public String loadAutopositionMode(String defaultValue) {
            return Utils.getString(bundle, LAST_AUTOPOSITION_MODE, defaultValue);
        }

        @Override
        public String loadAutoscaleMode(String defaultValue) {
            return Utils.getString(bundle, LAST_AUTOSCALE_MODE, defaultValue);
        }

        @Override
        public String loadCandleType(String defaultValue) {
            return Utils.getString(bundle, LAST_TYPE, defaultValue);
        }

        @Override
        public String loadCandleWidth(String defaultValue) {
            return Utils.getString(bundle, LAST_CANDLE_WIDTH, defaultValue);
        }

        @Override
        public String loadCompactMode(String defaultValue) {
            return Utils.getString(bundle, LAST_COMPACT_MODE, defaultValue);
        }

        @Override
        public String loadDataState(String defaultValue) {
            return Utils.getString(bundle, LAST_DATA_STATE, defaultValue);
        }

        @Override
        public String loadEditIndicatorIndex(String defaultValue) {
            return Utils.getString(bundle, LAST_EDIT_INDICATOR_INDEX, defaultValue);
        }

        @Override
        public ListTO loadIndicators() {
            return restoreIndicators(bundle.getBundle(LAST_INDICATORS));
        }

        @Override
        public String loadInstrument(String defaultValue) {
            return bundle.getString(LAST_INSTRUMENT_SYMBOL);
        }

        @Override
        public String loadLastVisibleCandle(String defaultValue) {
            return Utils.getString(bundle, LAST_VISIBLE_CANDLE, defaultValue);
        }

        @Override
        public String loadPeriod(String defaultValue) {
            return Utils.getString(bundle, LAST_PERIOD, defaultValue);
        }

        @Override
        public String loadRange(String defaultValue) {
            return Utils.getString(bundle, LAST_RANGE, defaultValue);
        }

        @Override
        public String loadShowIndicators(String defaultValue) {
            return Utils.getString(bundle, LAST_SHOW_INDICATORS, defaultValue);
        }

        @Override
        public String loadShowLegend(String defaultValue) {
            return Utils.getString(bundle, LAST_SHOW_LEGEND, defaultValue);
        }

        @Override
        public String loadShowPortfolio(String defaultValue) {
            return Utils.getString(bundle, LAST_SHOW_PORTFOLIO, defaultValue);
        }

        @Override
        public String loadShowTips(String defaultValue) {
            return Utils.getString(bundle, LAST_SHOW_TIPS, defaultValue);
        }

        @Override
        public String loadZoomToFit(String defaultValue) {
            return Utils.getString(bundle, LAST_ZOOM_TO_FIT, defaultValue);
        }

        @Override
        public void saveAutoscaleMode(String value) {
            bundle.putString(LAST_AUTOSCALE_MODE, value);
        }

        @Override
        public void saveAutopositionMode(String value) {
            bundle.putString(LAST_AUTOPOSITION_MODE, value);
        }

        /**
         * String.valueOf turns a null value into the text "null" rather than leaving the key null.
         * The same applies to saveCompactMode.
         */
        @Override
        public void saveCandleType(String value) {
            bundle.putString(LAST_TYPE, String.valueOf(value));
        }

        @Override
        public void saveCandleWidth(String value) {
            bundle.putString(LAST_CANDLE_WIDTH, value);
        }

        @Override
        public void saveCompactMode(String value) {
            bundle.putString(LAST_COMPACT_MODE, String.valueOf(value));
        }

        @Override
        public void saveDataState(String value) {
            bundle.putString(LAST_DATA_STATE, value);
        }

        @Override
        public void saveEditIndicatorIndex(String value) {
            bundle.putString(LAST_EDIT_INDICATOR_INDEX, value);
        }

        /**
         * Writes the list into a fresh nested Bundle that replaces the previous one. Entries from
         * an earlier, longer list therefore cannot linger beyond the new size.
         */
        @Override
        public void saveIndicators(ListTO indicators) {
            Bundle indicatorsBundle = new Bundle();
            saveIndicatorsImpl(indicatorsBundle, indicators);
            bundle.putBundle(LAST_INDICATORS, indicatorsBundle);
        }

        @Override
        public void saveInstrument(String value) {
            bundle.putString(LAST_INSTRUMENT_SYMBOL, value);
        }

        @Override
        public void saveLastVisibleCandle(String value) {
            bundle.putString(LAST_VISIBLE_CANDLE, value);
        }

        @Override
        public void savePeriod(String value) {
            bundle.putString(LAST_PERIOD, value);
        }

        @Override
        public void saveRange(String value) {
            bundle.putString(LAST_RANGE, value);
        }

        @Override
        public void saveShowIndicators(String value) {
            bundle.putString(LAST_SHOW_INDICATORS, value);
        }


        @Override
        public void saveShowLegend(String value) {
            bundle.putString(LAST_SHOW_LEGEND, value);
        }

        @Override
        public void saveShowPortfolio(String value) {
            bundle.putString(LAST_SHOW_PORTFOLIO, value);
        }

        @Override
        public void saveShowTips(String value) {
            bundle.putString(LAST_SHOW_TIPS, value);
        }

        @Override
        public void saveZoomToFit(String value) {
            bundle.putString(LAST_ZOOM_TO_FIT, value);
        }

    }


    /**
     * The message code that mHandler handles. It is used for debouncing in
     * chartParamsChangedDelayed.
     */
    private static final int DO_CHANGE_CHART_PARAMS = 1;

    /**
     * Delegates to extractIndicator with the same key layout. BundleSerializer uses it for each
     * element of the indicator list.
     */
    static StudyTO loadIndicatorAt(Bundle bundle, int index) {
        return extractIndicator(bundle, index);
    }

    static void saveIndicatorAt(Bundle bundle, int index, StudyTO indicator) {
        saveIndicator(bundle, index, indicator);
    }

    /**
     * Created by the vendor factory with this holder as its listener. All chart settings other
     * than the holder's own fields live here.
     */
    private final ChartParams params;

    /**
     * Identifies the loaded chart data.
     */
    private String chartDataId;

    /**
     * The indicator currently being edited, set by startEdit. It is reset to StudyTO.EMPTY by
     * finishEdit or by a failed restore.
     */
    private StudyTO indicator = StudyTO.EMPTY;

    private int openedTab = SETTINGS_TAB_GENERAL;

    /**
     * This flag is saved and restored but produces no notification when changed.
     */
    private boolean showTimescaleTip = true;
    private final DXMarketApplication app;

    /**
     * The first entry of the default favorites supplies the initial period and range, so that
     * collection must not be empty. chartDataId starts as this object's hash code and may be
     * replaced by restore.
     */
    public ChartDataHolder(DXMarketApplication app) {
        super(app);
        this.app = app;
        params = getApp().getVendorFactory().newChartParams(getApp(), this);
        ChartParamsPair defaultFavorite = (ChartParamsPair) getApp().getVendorFactory().getDefaultFavorites(getApp()).iterator().next();
        params.setPeriodAndRange(defaultFavorite.getCandlePeriod(), defaultFavorite.getChartRange());
        chartDataId = String.valueOf(hashCode());
    }

    /**
     * Delays {@link #dataChanged(String)} for the chart params so that several updates in a short period of time cause a single notification.
     *
     * @see #mHandler
     */
    private void chartParamsChangedDelayed() {
        // Removing the pending message before posting a new one restarts the 300 ms window. Calls
        // at 0, 100 and 200 ms therefore produce one notification at about 500 ms.
        mHandler.removeMessages(DO_CHANGE_CHART_PARAMS);
        mHandler.sendEmptyMessageDelayed(DO_CHANGE_CHART_PARAMS, 300);
    }

    /**
     * Reads the layout that saveIndicator writes. The counts are parsed with Integer.parseInt, so
     * a missing nested Bundle or count throws. restore catches this for index 0 and falls back to
     * StudyTO.EMPTY.
     */
    private static StudyTO extractIndicator(Bundle bundle, int index) {
        StudyTO indicator = new StudyTO();


        indicator.setName(bundle.getString(index + INDICATOR_NAME_SUFFIX));
        indicator.setFullName(bundle.getString(index + INDICATOR_FULL_NAME_SUFFIX));
        indicator.setLocalizedFullName(bundle.getString(index + INDICATOR_LOCAL_FULL_NAME_SUFFIX));
        indicator.setLocalizedName(bundle.getString(index + INDICATOR_LOCAL_NAME_SUFFIX));

        Bundle paramsBundle = bundle.getBundle(index + INDICATOR_PARAMETERS_BUNDLE);

        int parametersCount = Integer.parseInt(paramsBundle.getString(INDICATOR_PARAMETERS_COUNT));

        for (int i = 0; i < parametersCount; ++i) {
            StudyParameterTO parameter = new StudyParameterTO();
            parameter.setName(paramsBundle.getString(i + PARAMETER_NAME_SUFFIX));
            parameter.setLocalizedName(paramsBundle.getString(i + PARAMETER_LOCAL_NAME_SUFFIX));
            // The type was written as a decimal string by saveIndicator, so it parses back to the
            // same int.
            int type = Integer.parseInt(paramsBundle.getString(i + PARAMETER_TYPE_SUFFIX));
            parameter.setType(type);
            parameter.setValue(paramsBundle.getString(i + PARAMETER_VALUE_SUFFIX));
            indicator.addParameter(parameter);
        }

        Bundle plotsBundle = bundle.getBundle(index + INDICATOR_PLOTS_BUNDLE);

        int plotsCount = Integer.parseInt(plotsBundle.getString(INDICATOR_PLOTS_COUNT));

        for (int i = 0; i < plotsCount; ++i) {
            StudyPlotTO plot = new StudyPlotTO();
            plot.setType(Integer.parseInt(plotsBundle.getString(i + PLOT_TYPE_SUFFIX)));
            plot.setLocalizedName(plotsBundle.getString(i + PLOT_LOCAL_NAME_SUFFIX));
            plot.setName(plotsBundle.getString(i + PLOT_NAME_SUFFIX));
            // The color round-trips through String.valueOf and Integer.parseInt, and parseInt
            // accepts a leading minus, so negative ints survive unchanged.
            plot.setColor(Integer.parseInt(plotsBundle.getString(i + PLOT_COLOR_SUFFIX)));
            indicator.addPlot(plot);
        }
        return indicator;
    }

    /**
     * When the auth state equals AUTH_LOGGED_IN, the current login prefixes the preference key, so each login
     * keeps its own saved chart. In every other state, all sessions share the "$$preview$$"
     * prefix.
     */
    private String getPrefix() {
        return app.getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN
            ? app.getLoginInfo().getCurrentCredentials().getLogin()
            : "$$preview$$";
    }

    /**
     * Each indicator uses its own index-prefixed keys, plus two nested Bundles for parameters and
     * plots. Numeric fields are written with String.valueOf so that extractIndicator can parse
     * them back.
     */
    private static void saveIndicator(Bundle bundle, int index, StudyTO indicator) {
        bundle.putString(index + INDICATOR_NAME_SUFFIX, indicator.getName());
        bundle.putString(index + INDICATOR_FULL_NAME_SUFFIX, indicator.getFullName());
        bundle.putString(index + INDICATOR_LOCAL_NAME_SUFFIX, indicator.getLocalizedName());
        bundle.putString(index + INDICATOR_LOCAL_FULL_NAME_SUFFIX, indicator.getLocalizedFullName());

        Bundle paramsBundle = new Bundle();
        int parametersCount = indicator.getParametersCount();
        paramsBundle.putString(INDICATOR_PARAMETERS_COUNT, String.valueOf(parametersCount));
        for (int i = 0; i < parametersCount; ++i) {
            StudyParameterTO parameter = indicator.getParameter(i);
            paramsBundle.putString(i + PARAMETER_NAME_SUFFIX, parameter.getName());
            paramsBundle.putString(i + PARAMETER_LOCAL_NAME_SUFFIX, parameter.getLocalizedName());
            paramsBundle.putString(i + PARAMETER_VALUE_SUFFIX, parameter.getValue());
            paramsBundle.putString(i + PARAMETER_TYPE_SUFFIX, String.valueOf(parameter.getType()));
        }

        bundle.putBundle(index + INDICATOR_PARAMETERS_BUNDLE, paramsBundle);

        Bundle plotsBundle = new Bundle();
        int plotsCount = indicator.getPlotsCount();
        plotsBundle.putString(INDICATOR_PLOTS_COUNT, String.valueOf(plotsCount));
        for (int i = 0; i < plotsCount; ++i) {
            StudyPlotTO plot = indicator.getPlot(i);
            plotsBundle.putString(i + PLOT_NAME_SUFFIX, plot.getName());
            plotsBundle.putString(i + PLOT_LOCAL_NAME_SUFFIX, plot.getLocalizedName());
            plotsBundle.putString(i + PLOT_COLOR_SUFFIX, String.valueOf(plot.getColor()));
            plotsBundle.putString(i + PLOT_TYPE_SUFFIX, String.valueOf(plot.getType()));
        }

        bundle.putBundle(index + INDICATOR_PLOTS_BUNDLE, plotsBundle);
    }

    /**
     * Snapshots the full output of save(), including super's keys and params' keys, as one string.
     * It uses apply, which commits to disk asynchronously.
     */
    private void savePrefs() {
        String prefix = getPrefix();
        SharedPreferences.Editor editor = getApp().getDefaultSharedPreferences().edit();
        editor.putString(prefix + CHART_SAVED_STATE, Utils.bundleToString(save()));
        editor.apply();

    }

    /**
     * Only persists the current state to preferences and sends no notification.
     */
    @Override
    public void beforeRequestChange() {
        savePrefs();
    }

    /**
     * Candle type, show indicators, legend, portfolio and zoom to fit both persist to preferences
     * and notify. Compact mode, show tips and indicator list changes only notify.
     */
    @Override
    public void candleTypeChanged() {
        savePrefs();
        dataChanged(CHART_PARAMS);
    }

    /**
     * Debounced, unlike the other callbacks, so a burst of configuration changes yields a single
     * CHART_PARAMS notification.
     */
    @Override
    public void chartConfigurationChanged() {
        chartParamsChangedDelayed();
    }

    @Override
    public void compactModeChanged() {
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void dataStateChanged() {
        dataChanged(DATA_STATE);
    }

    /**
     * Commits the edited indicator only while the indicators holder is in edit mode. It then
     * always clears the field and notifies, so observers see the edit closed. The commit must come
     * first because it receives the edited object.
     */
    public void finishEdit() {
        if (params.getIndicatorsHolder().isInEditMode()) {
            params.getIndicatorsHolder().commit(indicator);
        }
        indicator = StudyTO.EMPTY;
        dataChanged(INDICATOR_SETTINGS);
    }

    /**
     * Copies params' fullscreen flag into the holder. By then params already matches, so
     * setFullscreen skips params.setFullscreen and no callback loop occurs.
     */
    @Override
    public void fullscreenChanged() {
        boolean isFullscreen = params.isFullscreen();
        if (isFullscreen() != isFullscreen) {
            setFullscreen(isFullscreen);
        }
    }

    public String getChartDataId() {
        return chartDataId;
    }

    public StudyTO getIndicator() {
        return indicator;
    }

    public int getOpenedTab() {
        return openedTab;
    }

    public ChartParams getParams() {
        return params;
    }

    /**
     * Sends only the notification; nothing is stored or committed here.
     */
    public void indicatorParameterUpdated() {
        dataChanged(INDICATOR_SETTINGS);
    }

    @Override
    public void indicatorsChanged() {
        dataChanged(CHART_PARAMS);
    }

    public boolean isShowTimescaleTip() {
        return showTimescaleTip;
    }

    @Override
    public void profileChanged() {
        dataChanged(CHART_PROFILE);
    }

    /**
     * Reads the keys in the order save writes them, with super first and params last, from the
     * same Bundle. chartDataId is kept unchanged when params' view mode is 1.
     */
    @Override
    public void restore(Bundle in) {
        super.restore(in);

        if (getParams().getViewMode() != 1) {
            chartDataId = Utils.getString(in, BUNDLE_CHART_DATA_ID, chartDataId);
        }
        // A Bundle without a saved indicator makes extractIndicator throw, because its nested
        // Bundle is null, and that case falls back to StudyTO.EMPTY.
        try {
            indicator = extractIndicator(in, 0);
        } catch (Exception e) {
            indicator = StudyTO.EMPTY;
        }
        // A missing tab reads as "0", which is SETTINGS_TAB_GENERAL. A missing tip flag reads as
        // "true", and any text other than "true", ignoring case, parses to false.
        openedTab = Integer.parseInt(Utils.getString(in, OPENED_TAB, String.valueOf(SETTINGS_TAB_GENERAL)));
        showTimescaleTip = Boolean.parseBoolean(Utils.getString(in, SHOW_TIMESCALE_TIP, Boolean.TRUE.toString()));
        params.restore(new BundleSerializer(in));
    }

    /**
     * The prefix is computed at call time, so a logged-in user reads their own key and any other
     * state reads the preview key. restore runs only when the stored string converts to a Bundle.
     */
    public void restoreStateFromSmartPhonePrefs() {
        // load settings from prefs
        String prefix = getPrefix();
        Bundle savedParams = Utils.stringToBundle(app.getDefaultSharedPreferences().getString(prefix + CHART_SAVED_STATE, null));
        if (savedParams != null) {
            restore(savedParams);
        }
    }

    /**
     * super writes first, then the holder's keys, then params through a serializer on the same
     * Bundle. The indicator is always written at index 0, even when it is StudyTO.EMPTY.
     */
    @Override
    public Bundle save() {
        Bundle out = super.save();

        out.putString(BUNDLE_CHART_DATA_ID, chartDataId);
        saveIndicator(out, 0, indicator);
        out.putString(OPENED_TAB, String.valueOf(openedTab));
        out.putString(SHOW_TIMESCALE_TIP, String.valueOf(showTimescaleTip));

        params.save(new BundleSerializer(out));
        return out;
    }

    /**
     * Touches params only when the flag differs, which avoids triggering fullscreenChanged again.
     * It always calls super so the holder's own flag follows.
     */
    @Override
    public void setFullscreen(boolean fullscreen) {
        if (params.isFullscreen() != fullscreen) {
            params.setFullscreen(fullscreen);
        }
        super.setFullscreen(fullscreen);
    }

    /**
     * Notifies with OPENED_TAB, the same string that save uses as the Bundle key.
     */
    public void setOpenedTab(int openedTab) {
        this.openedTab = openedTab;
        dataChanged(OPENED_TAB);
    }

    public void setShowTimescaleTip(boolean showTimescaleTip) {
        this.showTimescaleTip = showTimescaleTip;
    }

    @Override
    public void showIndicatorsChanged() {
        savePrefs();
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void showLegendChanged() {
        savePrefs();
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void showPortfolioChanged() {
        savePrefs();
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void showTipsChanged() {
        dataChanged(CHART_PARAMS);
    }

    /**
     * The indicatorsHolder's edit(i) supplies the object that finishEdit later commits back.
     */
    public void startEdit(int i) {
        indicator = params.getIndicatorsHolder().edit(i);
        dataChanged(INDICATOR_SETTINGS);
    }

    @Override
    public void zoomToFitChanged() {
        savePrefs();
        dataChanged(CHART_PARAMS);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this holder. The
     * debounced dataChanged(CHART_PARAMS) therefore runs on that thread, and messages with any
     * other code are ignored.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
            case DO_CHANGE_CHART_PARAMS:
                dataChanged(CHART_PARAMS);
                break;
            default:
                break;
            }
        }

    };
}
