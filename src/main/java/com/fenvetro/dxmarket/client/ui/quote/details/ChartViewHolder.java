/*
 * Shows a symbol's price chart on the quote details screen and keeps its toolbar, favorites
 * spinner and loading state in step with the shared chart parameters. The constructor fires a
 * request event to obtain the chart data source, builds the chart view model on it, wires buttons
 * that change the parameters, and registers with the application, the chart data holder and the
 * timescales manager. Parameter changes come back as DataHolderChangedEvent and are reapplied to
 * the views, while setDataInternal pushes each quote update into the data source and chart view.
 * The data state picks which of the chart, loading bar or no-data text is shown, and a delayed
 * handler message turns a stalled load into the no-data state.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.data.AbstractChartViewModel;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.PopupImageButton;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.BaseChartViewModel;
import com.fenvetro.dxmarket.client.ui.quote.details.chartsettings.TimescalesManager;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * Listens to three sources: UI events from the chart data holder, new-event callbacks from the
 * application, and timescale changes. All three registrations happen at the end of the
 * constructor.
 */
public class ChartViewHolder extends AbstractDetailsViewHolder implements UIEventListener, DXMarketApplication.EventListener,
        TimescalesManager.TimescalesListener
{
    /**
     * 如果超过此时间没得到新数据 => 认为没有数据
     */
    public static final long LOADING_THRESHOLD = 10000l;
    /**
     * Visible only when the view mode is 1 and the chart is fullscreen; its text is set from each
     * data update.
     */
    private final TextView fullscreenSymbolName;
    private final PopupImageButton showDetails;
    private final View portfolioFitVertical;
    private final ChartView chartView;
    private final AbstractChartViewModel chartViewModel;
    private final View loadingBar;
    private final TextView noDataView;
    private final LinearLayout rangeButtonsLayout;
    private final View chartExpandCollapse;
    /**
     * Field initializers run in order, so this must stay above FAKE_PARAMS, which passes it to its
     * constructor.
     */
    private final ChartParamsStringProvider stringProvider = getApp().getVendorFactory().newChartParamsStringProvider(getApp());
    private final View studiesShow;
    private final Spinner favorites;
    private ChartDetailsPopupHelper popupHelper;
    /**
     * Sentinel entry always appended last to the favorites list. Choosing it opens the setup
     * dialog instead of changing period and range, and its label comes from a string resource
     * rather than from its period and range.
     */
    private final ChartParamsPair FAKE_PARAMS = new ChartParamsPair(ChartAggregationPeriodEnum.DAY, ChartRangeEnum.DAY1, stringProvider) {
        @Override
        public String toString() {
            return getContext().getString(R.string.lJ);
        }
    };
    private View divider;
    /**
     * Handles only LOADING_TIMED_OUT, which showDataLoading schedules. It sets data state 3, the
     * value updateLoadingViews maps to showNoData.
     */
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOADING_TIMED_OUT) {
                getChartParams().setDataState(3);
            }
        }
    };
    public static final int LOADING_TIMED_OUT = 1;
    private final PopupListAdapter<ChartParamsPair> paramsAdapter;
    /**
     * Assigned once in the constructor from the request event. updateDataSource casts it to
     * LiveObjectMultiChartSource, so the source supplied must be of that type.
     */
    private ChartDataSource chartDataSource = null;
    /**
     * Raised by a chart_profile change and cleared in setDataInternal, but only after an update
     * whose chart object version differs from the previous one.
     */
    private boolean invalidateStateOnNextUpdate = false;

    /**
     * Routes data holder changes by their data name and always reports the event as handled. Every
     * event, matched or not, is also passed to the details popup while it is open.
     */
    private final UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(DataHolderChangedEvent event) {
            String name = event.getDataName();
            // A profile change does not redraw now; the full state reset waits for the next chart
            // data with a new version.
            if (name.equals("chart_profile")) {
                invalidateStateOnNextUpdate = true;
            } else if (name.equals("chart_params")) {
                updateFromParams();
            } else if (name.equals("fullscreen_mode")) {
                // Fullscreen changes reapply the parameters and also reset the chart view's state,
                // which a plain chart_params change does not.
                updateFromParams();
                chartView.invalidateState();
            } else if (name.equals("data_state")) {
                updateLoadingViews();
            }
            // popupHelper is non-null only while the popup is showing; the dismiss listener clears
            // it.
            if (popupHelper != null) {
                popupHelper.onEvent(event);
            }
            return true;
        }
    };

    /**
     * A multi-quote response is not read directly: the details are looked up in the registry by
     * the chart data holder's current chart id. A single result is returned as is, and any other
     * update yields null.
     */
    @Override
    protected SymbolDetailsResultTO getObjectFromUpdate(Object update) {
        if (update instanceof MultiQuoteDetailsResponseTO) {
            return MultiQuoteDetailsLO.getInstance(getApp().getRegistry()).getQuoteDetails(BaseDataHolderHelper.getChartDataHolder(getApp()).getChartDataId());
        } else if (update instanceof SymbolDetailsResultTO) {
            return (SymbolDetailsResultTO) update;
        } else {
            return null;
        }
    }

    /**
     * Order matters here: the data source must be obtained before the view model is built on it,
     * and the listeners are registered last, after all views exist.
     */
    public ChartViewHolder(final Context context, View layout, UIEventListener performer) {
        super(context, layout, performer);

        fullscreenSymbolName = (TextView) layout.findViewById(R.id.zb);

        showDetails = (PopupImageButton) layout.findViewById(R.id.W4);
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a second popup from opening while one is shown.
                if (popupHelper != null)
                    return;
                popupHelper = new ChartDetailsPopupHelper(context, getChartParams());
                PopupWindow popup = popupHelper.getPopup();
                popup.setOnDismissListener(() -> {
                    showDetails.setPopupWindow(null);
                    popupHelper = null;
                });
                // Shifting the popup by its background padding lines its visible content up with
                // the button's corner rather than its transparent padding.
                Rect bg = new Rect();
                popup.getBackground().getPadding(bg);
                popup.showAsDropDown(showDetails, -bg.left, -bg.top);
                showDetails.setPopupWindow(popup);
            }
        });
        portfolioFitVertical = layout.findViewById(R.id.Z4);
        portfolioFitVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without filled login info only a message is shown and the zoom-to-fit flag is
                // left unchanged.
                if (!getApp().getLoginInfo().isFilled()) {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.ZV);
                    return;
                }
                ChartParams params = getChartParams();
                params.setZoomToFit(!params.isZoomToFit());
            }
        });
        chartView = (ChartView) layout.findViewById(R.id.A4);
        // The source is read right after fireEvent returns, so a listener must fill the event
        // during dispatch.
        ChartViewDataSourceRequestEvent event = new ChartViewDataSourceRequestEvent(this);
        getPerformer().fireEvent(event);
        chartDataSource = event.getDataSource();
        chartView.setDataSource(event.getDataSource(), event.getTradesSource());
        chartViewModel = new BaseChartViewModel(getChartParams(), chartDataSource, getPerformer());
        loadingBar = layout.findViewById(R.id.y4);
        noDataView = (TextView) layout.findViewById(R.id.w4);

        RadioGroup.LayoutParams NON_LAST_BUTTON_PARAMS = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        NON_LAST_BUTTON_PARAMS.setMargins(getContext().getResources().getDimensionPixelSize(R.dimen.e), 0, 0, 0);

        ImageButton defaultTimescales = (ImageButton) layout.findViewById(R.id.V4);
        defaultTimescales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opened tab is stored on the chart data holder before the dialog event fires,
                // so the dialog can read it; the favorites entry uses tab 1 and the studies button
                // tab 2.
                BaseDataHolderHelper.getChartDataHolder(getApp()).setOpenedTab(0);
                getPerformer().fireEvent(new OpenSetupDialogEvent(ChartViewHolder.this));
            }
        });
        // In view mode 2 this button is hidden for the life of the holder; it is not checked again
        // in updateFromParams.
        if (getChartParams().getViewMode() == 2) {
            defaultTimescales.setVisibility(View.GONE);
        }
        rangeButtonsLayout = (LinearLayout) layout.findViewById(R.id.Ko);
        chartExpandCollapse = layout.findViewById(R.id.D4);
        chartExpandCollapse.setOnClickListener((v) -> {
            getChartParams().setCompactMode(!getChartParams().isCompactMode());
        });
        getChartParams().getViewMode();
        studiesShow = layout.findViewById(R.id.R4);
        studiesShow.setOnClickListener((v) -> {
            BaseDataHolderHelper.getChartDataHolder(getApp()).setOpenedTab(2);
            getPerformer().fireEvent(new OpenSetupDialogEvent(this));
        });
        // Starts empty; updateTimescales fills it on every parameter or timescale change.
        paramsAdapter = new PopupListAdapter<ChartParamsPair>(context, Collections.<ChartParamsPair>emptyList()) {
            @Override
            protected String getItemTitle(ChartParamsPair elem) {
                return elem.toString();
            }
        };
        favorites = (Spinner) layout.findViewById(R.id.O4);
        favorites.setAdapter(paramsAdapter);
        // The initial fill and selection below run before the selection listener is attached.
        showProgressIndication();
        updateFromParams();
        favorites.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ChartParamsPair pair = paramsAdapter.getItem(position);
                // Choosing the sentinel opens the setup dialog and then moves the spinner back to
                // the pair matching the current period and range, so the sentinel does not stay
                // selected.
                if (FAKE_PARAMS.equals(pair)) {
                    BaseDataHolderHelper.getChartDataHolder(getApp()).setOpenedTab(1);
                    getPerformer().fireEvent(new OpenSetupDialogEvent(getChartParams()));
                    favorites.setSelection(paramsAdapter.getPosition(new ChartParamsPair(getChartParams().getPeriod(), getChartParams().getRange(), stringProvider)));
                    return;
                }
                // Any real entry rewrites both period and range on the shared parameters.
                getChartParams().setPeriodAndRange(pair.getCandlePeriod(), pair.getChartRange());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        getApp().addEventListener(this);
        BaseDataHolderHelper.getChartDataHolder(getApp()).addListener(this);
        getApp().getTimescalesManager().addListener(this);
    }

    private void showProgressIndication() {
        updateLoadingViews();
    }

    /**
     * Reapplies all parameter-driven state. Studies are hidden only for view mode 3 outside
     * fullscreen; expand/collapse is hidden in view mode 1 and shown as selected when compact mode
     * is off.
     */
    private void updateFromParams() {
        ChartParams params = getChartParams();
        chartView.setChartParams(params, chartViewModel);
        chartView.invalidate();
        if (divider != null) {
            divider.setVisibility(params.isCompactMode() ? View.VISIBLE : View.GONE);
        }
        updateTimescales(params);
        updatePortfolioButtons(params);
        // For example, view mode 1 and fullscreen shows the name; view mode 1 out of fullscreen,
        // or any other mode, hides it.
        fullscreenSymbolName.setVisibility(params.getViewMode() == 1 && params.isFullscreen() ? View.VISIBLE : View.GONE);
        if (params.getViewMode() == 3 && !params.isFullscreen()) {
            studiesShow.setVisibility(View.GONE);
        } else {
            studiesShow.setVisibility(View.VISIBLE);
        }
        chartExpandCollapse.setVisibility(params.getViewMode() == 1 ? View.GONE : View.VISIBLE);
        chartExpandCollapse.setSelected(!params.isCompactMode());
    }

    /**
     * Both portfolio controls appear only in fullscreen; the selected state mirrors zoom-to-fit.
     */
    private void updatePortfolioButtons(ChartParams params) {
        portfolioFitVertical.setSelected(params.isZoomToFit());
        portfolioFitVertical.setVisibility(params.isFullscreen() ? View.VISIBLE : View.GONE);
    }

    /**
     * The chart gets the quote's net change and bid as its current rate.
     */
    private void updateRate(SymbolDetailsResultTO resultTO) {
        chartView.setCurrentRate(resultTO.getQuote().getNetChange(), resultTO.getQuote().getBid());
    }

    private void updateTimescales(ChartParams params) {
        ChartParamsPair current = params.getCurrentPair();
        // Copied into a new list so adding the sentinel does not alter the list the timescales
        // manager returned.
        List<ChartParamsPair> data = new ArrayList<>(getApp().getTimescalesManager().getFavoritesWithCurrent(current));
        data.add(FAKE_PARAMS);
        paramsAdapter.updateData(data);
        // Selection is found by building a pair from the current period and range, so it depends
        // on the adapter matching equal pairs.
        favorites.setSelection(paramsAdapter.getPosition(new ChartParamsPair(getChartParams().getPeriod(), getChartParams().getRange(), stringProvider)));
        // Range buttons are toggled only in view mode 2; in other modes their visibility is left
        // as it was.
        if (params.getViewMode() == 2) {
            rangeButtonsLayout.setVisibility(params.isFullscreen() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Read from the chart data holder on every call rather than cached; the popup helper, by
     * contrast, keeps the instance it was given.
     */
    protected ChartParams getChartParams() {
        return BaseDataHolderHelper.getChartDataHolder(getApp()).getParams();
    }

    public ChartView getChartView() {
        return chartView;
    }

    public View getLoadingBar() {
        return loadingBar;
    }

    public TextView getNoDataView() {
        return noDataView;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    /**
     * Soft invalidation runs only when the portfolio overlay is enabled; otherwise new events
     * leave the chart untouched.
     */
    protected void invalidateChartPortfolio() {
        if (getChartParams().isShowPortfolio()) {
            chartView.invalidateStateSoftly();
        }
    }

    @Override
    protected boolean isLeftPage() {
        return true;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The event dispatches itself to the matching process overload of the processor.
        return event.processBy(processor);
    }

    @Override
    public void onNewEvents(EventManager manager, ListTO order, int scale, ListTO viewEvents, int hiddenEventsBefore, long quotesVersion) {
        invalidateChartPortfolio();
    }

    @Override
    public void onTimescalesChanged(TimescalesManager newManager) {
        updateTimescales(getChartParams());
    }

    /**
     * Mirrors four boolean chart parameters as checkboxes in a dropdown and writes each change
     * straight back to the parameters it was created with.
     */
    public class ChartDetailsPopupHelper implements UIEventListener {

        private final PopupWindow popupWindow;
        private final CheckBox showPortfolio;
        private final CheckBox zoomToFit;
        private final CheckBox showIndicators;
        private final CheckBox showLegend;
        private final ChartParams params;

        public ChartDetailsPopupHelper(final Context context, ChartParams params) {
            this.params = params;
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.Y0, null);
            showPortfolio = (CheckBox) layout.findViewById(R.id.ru);
            showPortfolio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Portfolio and zoom-to-fit both require filled login info; otherwise a
                    // message is shown and the box is forced back to unchecked.
                    if(!getApp(context).getLoginInfo().isFilled()){
                        getApp(context).getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.ZV);
                        showPortfolio.setChecked(false);
                        return;
                    }
                    params.setShowPortfolio(isChecked);
                }
            });

            zoomToFit = (CheckBox) layout.findViewById(R.id.UO);
            zoomToFit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(!getApp(context).getLoginInfo().isFilled()){
                        getApp(context).getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.ZV);
                        zoomToFit.setChecked(false);
                        return;
                    }
                    params.setZoomToFit(isChecked);
                }
            });
            showIndicators = (CheckBox) layout.findViewById(R.id.pu);
            showIndicators.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    params.setShowIndicators(isChecked);
                }
            });

            showLegend = (CheckBox) layout.findViewById(R.id.qu);
            showLegend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    params.setShowLegend(isChecked);
                }
            });

            // Clears all four flags at once; the resulting chart_params change re-syncs the
            // checkboxes through onEvent.
            layout.findViewById(R.id.F5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.setZoomToFit(false);
                    params.setShowPortfolio(false);
                    params.setShowIndicators(false);
                    params.setShowLegend(false);
                }
            });

            // Listeners are already attached, so any box whose state changes here calls its
            // listener, which writes the same value back to the parameters.
            updateCheckBoxes();
            popupWindow = new PopupWindow(context);
            popupWindow.setFocusable(true);
            popupWindow.setContentView(layout);
            // The height wraps the content, while the width is set to a fixed dimension just
            // below.
            popupWindow.setWindowLayoutMode(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(context.getResources().getDimensionPixelSize(R.dimen.f));
        }

        private DXMarketApplication getApp(Context context) {
            return (DXMarketApplication) context.getApplicationContext();
        }

        private void updateCheckBoxes() {
            zoomToFit.setChecked(params.isZoomToFit());
            showPortfolio.setChecked(params.isShowPortfolio());
            showIndicators.setChecked(params.isShowIndicators());
            showLegend.setChecked(params.isShowLegend());
        }

        public PopupWindow getPopup() {
            return popupWindow;
        }

        @Override
        public boolean onEvent(UIEvent event) {
            // Only chart_params changes refresh the boxes; all other events return false.
            if (event instanceof DataHolderChangedEvent) {
                if (((DataHolderChangedEvent)event).getDataName().equals("chart_params")) {
                    updateCheckBoxes();
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected void setDataInternal(SymbolDetailsResultTO data) {
        fullscreenSymbolName.setText(data.getQuote().getInstrument().getSymbol());

        updateDataSource(data);
        ChartTO chartData = data.getChart();
        if (chartData.getDataLength() > 0) {
            getChartParams().setDataState(1);
        }
        updateRate(data);
        updateFromParams();
        // Chart redraw and any pending state reset happen only when the object version changes.
        // prev starts as ChartTO.EMPTY, so the first update is compared with that object's
        // version.
        if (prev.getObjectVersion() != chartData.getObjectVersion()) {
            chartView.dataChanged();
            if (invalidateStateOnNextUpdate) {
                chartView.invalidateState();
                invalidateStateOnNextUpdate = false;
            }
        }
        prev = chartData;
    }


    /**
     * Last chart data seen, kept only for its object version.
     */
    private ChartTO prev = ChartTO.EMPTY;
    /**
     * Fades the loading bar in and the chart out, each only if not already in that state, to avoid
     * replaying animations. The timeout is removed before it is re-queued, so repeated calls push
     * it back instead of stacking. For example, calls at 0 s and 4 s give a single timeout at 14
     * s.
     */
    protected void showDataLoading() {
        if (loadingBar.getVisibility() != View.VISIBLE) {
            loadingBar.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            loadingBar.setVisibility(View.VISIBLE);
        }
        noDataView.setVisibility(View.GONE);
        if (chartView.getVisibility() != View.INVISIBLE) {
            chartView.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            chartView.setVisibility(View.INVISIBLE);
        }
        uiHandler.removeMessages(LOADING_TIMED_OUT);
        uiHandler.sendEmptyMessageDelayed(LOADING_TIMED_OUT, LOADING_THRESHOLD);
    }

    /**
     * Switches views without animation, unlike the other two states.
     */
    protected void showNoData() {
        noDataView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        chartView.setVisibility(View.GONE);
    }

    /**
     * Fades each view only when its visibility actually changes, then cancels any pending timeout
     * so a late message cannot override fresh data.
     */
    protected void showUpToDate() {
        if (chartView.getVisibility() != View.VISIBLE) {
            chartView.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            chartView.setVisibility(View.VISIBLE);
        }
        if (noDataView.getVisibility() != View.GONE) {
            noDataView.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            noDataView.setVisibility(View.GONE);
        }
        if (loadingBar.getVisibility() != View.GONE) {
            loadingBar.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            loadingBar.setVisibility(View.GONE);
        }
        uiHandler.removeMessages(LOADING_TIMED_OUT);
    }

    protected void updateDataSource(SymbolDetailsResultTO data) {
        LiveObjectMultiChartSource source = (LiveObjectMultiChartSource) chartDataSource;
        source.setSymbolDetailsResult(data);
        // The time zone currently selected in the settings holder is pushed into the source's time
        // zone holder on each update.
        TimeZoneTO currentTimeZoneTO = DataHolderHelper.Companion.getOrCreateTimeZonesDataHolder(getApp()).getCurrentTimeZone();
        chartDataSource.getTimeZoneHolder().updateCustomTimeZone(currentTimeZoneTO);
    }

    protected void updateLoadingViews() {
        // State 2 shows loading, 1 shows the chart, and 3 shows no data; any other value leaves
        // the views as they are.
        switch (getChartParams().getDataState()) {
            case 2: {
                showDataLoading();
                break;
            }
            case 1: {
                showUpToDate();
                break;
            }
            case 3: {
                showNoData();
                break;
            }
        }
    }
}
