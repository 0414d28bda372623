/*
 * Runs the tab strip of the trading screen, with the popular, positions and favorites tabs bound
 * to filters 0, 1 and 3. A tab click selects the tab at once, writes its type and filter to
 * MyTradingDataHolder, lets the holder reselect an instrument, and stores the filter in default
 * shared preferences. The holder's FILTER changes move the selection and log a page view, and its
 * ACTIVE_TAB requests are replayed as clicks. Position updates rewrite the positions tab label
 * with the count of open positions.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GATradingPageEvent;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class MyTradingTabsViewHolder extends SimpleViewHolder {

    /**
     * Resolved from Koin on the first getValue call.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    private final TextView positions;
    private final View popular;
    private final View favorites;
    /**
     * Reused for each rebuild of the label.
     */
    private final StringBuilder openPositionsStringBuilder = new StringBuilder();
    private final MyTradingDataHolder dataHolder;

    public MyTradingTabsViewHolder(Context context, View view, UIEventListener aHandler) {
        super(context, view, aHandler);

        final View tabsFrame = view.findViewById(R.id.Kl);
        popular = view.findViewById(R.id.tp);
        positions = (TextView) view.findViewById(R.id.Sp);
        favorites = view.findViewById(R.id.la);

        // Positions and favorites share the FAVORITES type and differ only by filter; no tab here
        // uses filter 2.
        popular.setOnClickListener(new TabClickListener(0, TradingInstrumentsTypeEnum.POPULAR));
        positions.setOnClickListener(new TabClickListener(1, TradingInstrumentsTypeEnum.FAVORITES));
        favorites.setOnClickListener(new TabClickListener(3, TradingInstrumentsTypeEnum.FAVORITES));

        dataHolder = DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp());
        dataHolder.addListener(this);

        // The selection comes from the stored filter before any click, and one page-view event is
        // logged at construction.
        setSelected(dataHolder.getFilter());
        UIUtils.setVisible(tabsFrame, true);

        // analytics page view event
        baseAnalyticsManager.getValue().logEvent(new GATradingPageEvent(dataHolder.getFilter()));
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected PositionsResponseTO getObjectFromUpdate(Object data) {
        return (data instanceof PositionsResponseTO) ? (PositionsResponseTO) data : null;
    }

    @Override
    public void setDataFromObject(Object data) {
        if (data instanceof PositionsResponseTO) {
            ListTO rowsTO = ((PositionsResponseTO) data).getPositions();
            // The count is the size of the first element of the positions list, which must be a
            // ListTO; an empty list gives 0. Example: one inner list of three rows shows "(3)".
            updateOpenPositionsNumber(!rowsTO.isEmpty() ? ((ListTO) rowsTO.get(0)).size() : 0);
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent
                && ((DataHolderChangedEvent) event).getDataName().equals(MyTradingDataHolder.FILTER)) {
            // setFilter notifies only on a change, so clicking the already selected tab logs no
            // extra page view.
            int filter = DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).getFilter();
            setSelected(filter);
            baseAnalyticsManager.getValue().logEvent(new GATradingPageEvent(filter));
        } else if (event instanceof DataHolderChangedEvent
                && ((DataHolderChangedEvent) event).getDataName().equals(MyTradingDataHolder.ACTIVE_TAB)){
            // performClick runs that tab's TabClickListener, so a tab request goes through the
            // same type, filter and instrument updates as a user tap.
            performTabClick(dataHolder.getActiveTab());
        }
        return super.onEvent(event);
    }

    private void performTabClick(int selectedTab){
        // Tab numbers other than 0, 1 and 3 are ignored.
        switch (selectedTab) {
            case 0:
                popular.performClick();
                break;
            case 1:
                positions.performClick();
                break;
            case 3:
                favorites.performClick();
                break;
        }
    }

    private void setSelected(int selectedTab) {
        // Clearing all three first leaves at most one tab selected, and none for an unknown
        // filter.
        popular.setSelected(false);
        positions.setSelected(false);
        favorites.setSelected(false);

        switch (selectedTab) {
            case 0:
                popular.setSelected(true);
                break;
            case 1:
                positions.setSelected(true);
                break;
            case 3:
                favorites.setSelected(true);
                break;
        }
    }

    private void updateOpenPositionsNumber(int numberOfOpenedPositions) {
        // Clears the previous text so the label is rebuilt from scratch, e.g. the localized label
        // followed by " (3)".
        openPositionsStringBuilder.setLength(0);
        openPositionsStringBuilder.append(getApp().getLocalizationManager().getText(R.string.lP))
                .append(" (").append(numberOfOpenedPositions).append(")");
        positions.setText(openPositionsStringBuilder.toString());
    }

    private class TabClickListener implements View.OnClickListener {

        private final int filter;
        private final TradingInstrumentsTypeEnum type;

        private TabClickListener(int aFilter, TradingInstrumentsTypeEnum aType) {
            filter = aFilter;
            type = aType;
        }

        @Override
        public void onClick(View v) {
            // Order matters here. The type is set before the filter, so listeners reacting to
            // FILTER already see the new type. checkInstruments runs last, so it filters with both
            // new values.
            setSelected(filter);

            dataHolder.setType(type);
            dataHolder.setFilter(filter);
            dataHolder.checkInstruments();
            // apply writes in the background, and the stored value is the filter number.
            getApp().getDefaultSharedPreferences().edit().
                    putInt("PREF_KEY_LATEST_SELECTED_TAB", filter).apply();
        }
    }
}
