/*
 * Builds the instrument list for one of four tabs from the TradingInstrumentsResponse currently
 * held by a TradingLO. The tabs are all instruments, those with positions, those with orders, and
 * favorites, whose symbol appears in the TradingLO's instrument list. The result is marked
 * read-only before it is returned.
 */
package com.fenvetro.dxmobile.cosmos.model.util;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.mobtr.api.ListTO;

public class TradingFilter {
    public static final int TRADING_FILTER_ALL = 0;
    public static final int TRADING_FILTER_WITH_POSITIONS = 1;
    public static final int TRADING_FILTER_WITH_ORDERS = 2;
    public static final int TRADING_FILTER_FAVORITES = 3;

    public ListTO getFilteredInstruments(TradingLO tradingLO, int filter) {
        TradingInstrumentsResponse response = (TradingInstrumentsResponse) tradingLO.getCurrent();
        // An EMPTY response returns ListTO.EMPTY at once, without filtering.
        if (response.equals(TradingInstrumentsResponse.EMPTY)) {
            return ListTO.EMPTY;
        }
        ListTO filteredInstruments = new ListTO();
        ListTO instruments = response.getInstruments();
        if (filter == TRADING_FILTER_ALL) {
            // No copy is made here, so the setReadOnly call below applies to the response's own
            // list.
            filteredInstruments = instruments;
        } else if (filter == TRADING_FILTER_WITH_POSITIONS) {
            for (int i = 0; i < instruments.size(); i++) {
                TradingInstrumentItemTO item = (TradingInstrumentItemTO) instruments.get(i);
                if (item.getPositions().size() > 0) {
                    filteredInstruments.add(item);
                }
            }
        } else if (filter == TRADING_FILTER_WITH_ORDERS) {
            for (int i = 0; i < instruments.size(); i++) {
                TradingInstrumentItemTO item = (TradingInstrumentItemTO) instruments.get(i);
                if (item.getOrders().size() > 0) {
                    filteredInstruments.add(item);
                }
            }
        } else if (filter == TRADING_FILTER_FAVORITES) {
            // An item counts as a favorite when its quote symbol matches a symbol in this list,
            // ignoring case. An empty item symbol never matches, and the labelled continue adds
            // each item at most once.
            ListTO allInstruments = tradingLO.getInstruments();
            outerLoop:
            for (int i = 0; i < instruments.size(); i++) {
                TradingInstrumentItemTO item = (TradingInstrumentItemTO) instruments.get(i);
                for (int j = 0; j < allInstruments.size(); j++) {
                    InstrumentTO instrument = (InstrumentTO) allInstruments.get(j);
                    if (instrument.getSymbol().equalsIgnoreCase(item.getQuote().getInstrument().getSymbol()) && !TextUtils.isEmpty(item.getQuote().getInstrument().getSymbol())) {
                        filteredInstruments.add(item);
                        continue outerLoop;
                    }
                }
            }
        }
        // An unrecognised filter value leaves the new list empty, so an empty read-only list is
        // returned.
        filteredInstruments.setReadOnly();
        return filteredInstruments;
    }
}
