/*
 * Drives the chart panel of the trading screen: a drawer that collapses to a fixed height or
 * expands by layout weight, a title naming the instrument held in MyTradingDataHolder, and a
 * CosmosChartViewHolder fed with quote details. The holder listens to MyTradingDataHolder, so an
 * instrument change refreshes the title and logs a category analytics event. Touches that start on
 * the drawer are reported back to that holder as a scroll. Header taps toggle the expanded state
 * and save it in user preferences, while vertical flings change it without saving it.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import androidx.core.view.GestureDetectorCompat;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.InterceptTouchListenerLayout;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowChartPromptEvent;
import com.fenvetro.dxmobile.cosmos.ui.quote.details.CosmosChartViewHolder;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fullstory.FS;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class MyTradingChartViewHolder extends GenericViewHolder<SymbolDetailsResultTO> {

    /**
     * Key for the expanded state in user shared preferences; when the key is absent the chart
     * starts expanded.
     */
    private static final String CHART_STATE_KEY = "chart_expand_state.key";

    private boolean isExpanded;

    private final InterceptTouchListenerLayout bottomDrawer;
    private final CosmosChartViewHolder chartViewHolder;

    private final TextView title;

    private TextView chartHeaderDescription;
    private ImageView chartHeaderButton;

    private GestureDetectorCompat mGestureDetector;

    public MyTradingChartViewHolder(Context context, View view, UIEventListener aHandler) {
        super(context, view, aHandler);

       // Registered before the title is first set, so every later INSTRUMENT change reaches
       // onEvent.
       getTradingHolder().addListener(this);

        isExpanded = getApp().getUserSharedPreferences().getBoolean(CHART_STATE_KEY, true);

        chartViewHolder = new CosmosChartViewHolder(getContext(), view, this);
        title = (TextView) view.findViewById(R.id.n3);
        // Also logs the analytics event once, for the instrument current at construction.
        updateTitle();

        bottomDrawer = (InterceptTouchListenerLayout) view.findViewById(R.id.m3);
        bottomDrawer.setInterceptTouchListener(new InterceptTouchListenerLayout.InterceptTouchListener() {

            @Override
            public void onInterceptTouchEvent(MotionEvent event) {
                // notify listeners that the user started touching the drawer
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN counts, so each gesture on the drawer fires one SCROLL
                    // change rather than one per move event.
                    DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).setScroll();
                }
            }
        });
        // If no header view is found, the gesture detector and header views stay null and the
        // expand state is never applied.
        initChartHeader(view.findViewById(R.id.F4));
    }

    private ChartDataHolder getChartHolder() {
        return DataHolderHelper.Companion.getOrCreateChartDataHolder(getApp());
    }

    private MyTradingDataHolder getTradingHolder() {
        return DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp());
    }

    private void initChartHeader(View view) {
        if (view != null) {
            mGestureDetector = new GestureDetectorCompat(getContext(), new CosmosGestureListener() {

                @Override
                public void onClick() {
                    // Only taps write the new state, with a synchronous commit; the flings below
                    // leave the stored value as it was.
                    isExpanded = !isExpanded;
                    getApp().getUserSharedPreferences().edit()
                            .putBoolean(CHART_STATE_KEY, isExpanded)
                            .commit();
                    updateChartExpandState();
                }

                @Override
                public void onFlingDown() {
                    // The guards skip a relayout when the state already matches: a downward fling
                    // only collapses, an upward one only expands.
                    if (isExpanded) {
                        isExpanded = false;
                        updateChartExpandState();
                    }
                }

                @Override
                public void onFlingUp() {
                    if (!isExpanded) {
                        isExpanded = true;
                        updateChartExpandState();
                    }
                }
            });
            mGestureDetector.setIsLongpressEnabled(false);

            chartHeaderDescription = (TextView) view.findViewById(R.id.G4);
            chartHeaderButton = (ImageView) view.findViewById(R.id.H4);
            chartHeaderButton.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning the detector's result lets the button consume the gestures the
                    // detector handles.
                    return mGestureDetector.onTouchEvent(event);
                }
            });

            updateChartExpandState();
        }
    }

    @Override
    protected SymbolDetailsResultTO getObjectFromUpdate(Object updateObject) {
        // Only multi-quote updates are used, and from them only the details for the chart holder's
        // current chart data id. Any other update maps to null.
        return updateObject instanceof MultiQuoteDetailsLO
                ? ((MultiQuoteDetailsLO) updateObject).getQuoteDetails(getChartHolder().getChartDataId())
                : null;
    }

    @Override
    public void setDataFromObject(SymbolDetailsResultTO data) {
        chartViewHolder.setDataFromObject(data);
        // Fired on every data update, after the chart has received its data.
        getPerformer().fireEvent(new ShowChartPromptEvent(this));
    }

    private void sendInstrumentClickEvent(InstrumentTO instrument) {
        final String category = instrument.getCategory();
        final String symbol = instrument.getSymbol();

        // Nothing is logged when either the category or the symbol is empty.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(symbol)) {
            return;
        }

        // split takes a regular expression, so the dot is escaped, and only the first two segments
        // are used. Example: "Forex.Majors" with "EURUSD" gives three labels. "Stocks" and
        // "Stocks." each give one segment and two labels, since split drops trailing empty
        // strings.
        String[] splitedCategory = category.split("\\.");
        String[] labels = new String[splitedCategory.length > 1 ? 3 : 2];
        labels[0] = getApp().getString(R.string.fC, symbol);
        labels[1] = getApp().getString(R.string.TB, splitedCategory[0]);
        if (splitedCategory.length > 1) {
            labels[2] = getApp().getString(R.string.UB, splitedCategory[1]);
        }

        getApp().getVendorFactory().getBaseAnalyticsManager().logEvent(
                OldKibanaEventUtilKt.createCategoryEvent(
                R.string.be0,
                R.string.bC,
                R.string.F2,
                List.of(labels)
        ));
    }

    private void updateChartExpandState() {
        // Passed as the width argument, so the drawer always fills its parent's width.
        int chartHeightMeasureSpec = ViewGroup.LayoutParams.MATCH_PARENT;
        int chartHeightWeight = 0;
        int chartHeightDefault = 0;

        int defaultVisibilityId = View.VISIBLE;
        int chartVisibilityId = View.INVISIBLE;

        // Expanded means height 0 with a weight from R.integer.e, so the parent shares its
        // leftover space by weight. Collapsed means a fixed R.dimen.g pixel height and zero
        // weight.
        if (isExpanded) {
            chartHeightWeight = getContext().getResources().getInteger(R.integer.e);

            FS.Resources_setImageResource(chartHeaderButton,
                    CosmosUtils.resolveDrawableIdFromAttr(getContext(), R.attr.Z));
            defaultVisibilityId = View.INVISIBLE;
            chartVisibilityId = View.VISIBLE;
        } else {
            FS.Resources_setImageResource(chartHeaderButton,
                    CosmosUtils.resolveDrawableIdFromAttr(getContext(), R.attr.a0));

            chartHeightDefault =
                    getApp().getResources().getDimensionPixelSize(R.dimen.g);
            defaultVisibilityId = View.VISIBLE;
            chartVisibilityId = View.INVISIBLE;
        }
        // New params replace the old ones, so any margins set earlier on the drawer are lost.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                chartHeightMeasureSpec,
                chartHeightDefault,
                chartHeightWeight
        );
        bottomDrawer.setLayoutParams(params);

        // INVISIBLE keeps each view's space, so R.id.v4 and the header description swap without
        // moving their siblings.
        bottomDrawer.findViewById(R.id.v4).setVisibility(chartVisibilityId);
        chartHeaderDescription.setVisibility(defaultVisibilityId);

        bottomDrawer.requestLayout();
    }

    private void updateTitle() {
        String title = CosmosUtils.getInstrumentDisplayName(getTradingHolder().getInstrument());
        this.title.setText(title);
        // The title is hidden when the display name is empty.
        UIUtils.setVisible(this.title, title.length() > 0);

        // Logged on every title refresh, not only on user clicks.
        sendInstrumentClickEvent(getTradingHolder().getInstrument());
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Only instrument changes matter here; every event still goes on to super.
        if (event instanceof DataHolderChangedEvent && ((DataHolderChangedEvent) event).getDataName().equals(MyTradingDataHolder.INSTRUMENT)) {
            updateTitle();
        }
         return super.onEvent(event);
    }
}
