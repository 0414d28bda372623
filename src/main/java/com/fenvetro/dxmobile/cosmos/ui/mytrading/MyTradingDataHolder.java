/*
 * Keeps the state shared by the My Trading views: the list type, the numeric filter, the selected
 * instrument, an active-tab request, a screen title and a deep-link flag. Setters for type, filter
 * and instrument notify listeners through dataChanged only when the wrapper's updateValue returns
 * true. setActiveTab and setScroll always notify, and the title and flag setters never do. Only
 * the title, type and filter go through save and restore.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.os.Bundle;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.ValueWrapper;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.dxmobile.cosmos.model.util.TradingFilter;
import com.fenvetro.mobtr.api.ListTO;

public class MyTradingDataHolder extends DataHolder {

    public static final String ACTIVE_TAB = "ActiveTab";
    public static final String INSTRUMENT = "Instrument";
    public static final String FILTER = "Filter";
    public static final String TYPE = "Type";
    public static final String SCROLL = "Scroll";

    private static final String FILTER_KEY = "FILTER";
    private static final String TYPE_KEY = "TYPE";
    private static final String TITLE_KEY = "TITLE";

    /**
     * Defaults are filter 0, the empty instrument and the POPULAR type.
     */
    private final ValueWrapper<Integer> filter = new ValueWrapper<>(0);
    private final ValueWrapper<InstrumentTO> instrumentTO = new ValueWrapper<>(InstrumentTO.EMPTY);
    private final ValueWrapper<TradingInstrumentsTypeEnum> type = new ValueWrapper<>(TradingInstrumentsTypeEnum.POPULAR);

    private final TradingFilter tradingFilter = new TradingFilter();
    private int activeTab = 0;
    private CharSequence screenTitle;

    private boolean isInstrumentDetailsDeepLinkActive = false;

    public MyTradingDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void checkInstruments() {
        TradingLO tradingLO = MyTradingUtils.getTradingLO(getApp().getRegistry(), type.getValue());
        java.util.List<TradingInstrumentItemTO> filteredResultTO = tradingFilter.getFilteredInstruments(
                tradingLO, filter.getValue());

        // The current instrument is kept if any filtered entry matches its symbol, ignoring case.
        // With "EURUSD" selected, a list holding "eurusd" and "GBPUSD" keeps it.
        for (TradingInstrumentItemTO instr : filteredResultTO) {
            if (instr.getQuote().getInstrument().getSymbol().equalsIgnoreCase(this.instrumentTO.getValue().getSymbol())) {
                return;
            }
        }

        // Otherwise the first entry is chosen, so a list of only "GBPUSD" switches to it. EMPTY is
        // chosen when the list is empty or a deep link is active.
        setInstrumentTO(filteredResultTO.size() == 0 || isInstrumentDetailsDeepLinkActive() ? InstrumentTO.EMPTY
                : filteredResultTO.get(0).getQuote().getInstrument());
    }

    public int getActiveTab() {
        return activeTab;
    }

    public int getFilter() {
        return filter.getValue();
    }

    public InstrumentTO getInstrument() {
        return instrumentTO.getValue();
    }

    public CharSequence getScreenTitle() {
        return this.screenTitle;
    }

    public TradingInstrumentsTypeEnum getType() {
        return type.getValue();
    }

    public boolean isInstrumentDetailsDeepLinkActive() {
        return isInstrumentDetailsDeepLinkActive;
    }

    @Override
    public void restore(Bundle bundle) {
        super.restore(bundle);
        this.screenTitle = bundle.getCharSequence(TITLE_KEY);
        // The type is stored by ordinal, so reordering the enum constants changes what is
        // restored. A missing key falls back to FAVORITES, unlike the POPULAR field default.
        // Values go straight through updateValue, so restoring notifies no listener.
        type.updateValue(TradingInstrumentsTypeEnum.valueOf(bundle
                .getInt(TYPE_KEY, TradingInstrumentsTypeEnum.FAVORITES.ordinal())));
        // A missing filter key restores as 0.
        filter.updateValue(bundle.getInt(FILTER_KEY));
    }

    @Override
    public Bundle save() {
        Bundle bundle = super.save();
        bundle.putCharSequence(TITLE_KEY, this.screenTitle);
        bundle.putInt(TYPE_KEY, type.getValue().ordinal());
        bundle.putInt(FILTER_KEY, filter.getValue());
        return bundle;
    }

    public void setActiveTab(int activeTab) {
        // Listeners are notified even when the tab number is unchanged; the tabs view holder turns
        // this into a click on that tab.
        this.activeTab = activeTab;
        dataChanged(ACTIVE_TAB);
    }

    public void setFilter(int filter) {
        if (this.filter.updateValue(filter)) {
            dataChanged(FILTER);
        }
    }

    public void setInstrumentDetailsDeepLinkActive(boolean isInstrumentDetailsDeepLinkActive) {
        this.isInstrumentDetailsDeepLinkActive = isInstrumentDetailsDeepLinkActive;
    }

    public void setInstrumentTO(InstrumentTO instrument) {
        if (instrumentTO.updateValue(instrument)) {
            dataChanged(INSTRUMENT);
        }
    }

    public void setScreenTitle(CharSequence title) {
        this.screenTitle = title;
    }

    public void setScroll() {
        // Carries no value; it only tells listeners that a touch began on the chart drawer.
        dataChanged(SCROLL);
    }

    public void setType(TradingInstrumentsTypeEnum aType) {
        if (type.updateValue(aType)) {
            dataChanged(TYPE);
        }
    }
}
