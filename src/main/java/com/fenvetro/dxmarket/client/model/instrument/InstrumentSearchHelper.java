/*
 * Splits an instrument search response into two lists for display. The first holds the user's own
 * instruments whose symbol contains the search substring, sorted by match quality. The second
 * holds response instruments the user does not hold yet. Symbol matches ignore case, and a match
 * may also skip non-letter characters.
 */
package com.fenvetro.dxmarket.client.model.instrument;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentsResponseTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.util.ArrayList;

import java.util.Collections;
import java.util.List;

public class InstrumentSearchHelper {

    private static final String SYMBOLS = "[^A-Z]"; // every character that is not an uppercase Latin letter

    private static int itemIndex(final List list, final InstrumentTO item) {
        return itemIndex(list, item.getSymbol());
    }

    /**
     * Returns the position of the first symbol equal to item ignoring case, or -1; every element
     * must be an InstrumentTO.
     */
    private static int itemIndex(final List list, final String item) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            final String symbol = ((InstrumentTO) list.get(i)).getSymbol();
            if (symbol.equalsIgnoreCase(item))
                return index;
            index++;
        }
        return -1;
    }

    /**
     * searchString must already be uppercase. Either the uppercased symbol or that symbol with
     * non-letters removed may contain it, so "EUR/USD" matches "EURUSD".
     */
    private static boolean containsIgnoreSymbols(String symbol, String searchString) {
        symbol = symbol.toUpperCase();
        return symbol.contains(searchString) ||
                symbol.replaceAll(SYMBOLS, "").contains(searchString);
    }

    public static boolean hasInstrument(final List items, final InstrumentTO item) {
        return itemIndex(items, item) >= 0;
    }

    public static PreparedSearchResult prepareLists(final InstrumentsResponseTO response, final List instruments) {
        final ListTO searchInstruments = response.getInstruments();
        // Uppercased once here, so the filter and the comparator see the same form.
        final String substring = response.getRequest().getSubstring().toUpperCase();

        final ListTO alreadyInList = new ListTO();
        for (int i = 0; i < instruments.size(); i++) {
            InstrumentTO instrument = (InstrumentTO) instruments.get(i);
            if (containsIgnoreSymbols(instrument.getSymbol(), substring)) {
                alreadyInList.add(instrument);
            }
        }
        // Sorts exact matches first, then prefix matches, then the rest, each group alphabetical.
        Collections.sort(alreadyInList, new InstrumentSubstringComparator(substring));

        ArrayList discoverableInstruments = new ArrayList();
        for (int i = 0; i < searchInstruments.size(); i++) {
            final InstrumentTO ins = (InstrumentTO) searchInstruments.get(i);
            // Response instruments already held, by symbol ignoring case, are dropped, so the two
            // lists never share a symbol.
            if (!hasInstrument(instruments, ins)) {
                discoverableInstruments.add(ins);
            }
        }

        return new PreparedSearchResult(alreadyInList, discoverableInstruments);
    }
}
