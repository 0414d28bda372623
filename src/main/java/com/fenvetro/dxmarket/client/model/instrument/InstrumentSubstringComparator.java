/*
 * Orders instruments by how their symbol matches the search substring. Exact matches come first,
 * then prefix matches, then all others, with ties broken by case-insensitive symbol order.
 */
package com.fenvetro.dxmarket.client.model.instrument;

import com.fenvetro.dxmarket.api.InstrumentTO;

import java.util.Comparator;

class InstrumentSubstringComparator implements Comparator {

    private final static int MATCH_EQUALS = 1;
    private final static int MATCH_STARTS = 2;
    private final static int MATCH_CONTAINS = 3;

    private final String substring;

    public InstrumentSubstringComparator(final String substring) {
        this.substring = substring;
    }

    /**
     * Case-sensitive. With substring "EUR", "EUR" gives 1, "EURUSD" gives 2 and "XEUR" gives 3. A
     * symbol matched only after stripping non-letters or case also gets 3.
     */
    private static int getMatchLevel(final String symbol, final String substring) {
        if (symbol.equals(substring))
            return MATCH_EQUALS;
        if (symbol.startsWith(substring))
            return MATCH_STARTS;
        return MATCH_CONTAINS;
    }

    @Override
    public int compare(Object o1, Object o2) {
        final InstrumentTO i1 = (InstrumentTO) o1;
        final InstrumentTO i2 = (InstrumentTO) o2;
        final int level1 = getMatchLevel(i1.getSymbol(), substring);
        final int level2 = getMatchLevel(i2.getSymbol(), substring);
        // Levels run 1 to 3, so the difference cannot overflow and a lower level sorts first.
        final int diff = level1 - level2;
        if (diff != 0)
            return diff;
        return i1.getSymbol().compareToIgnoreCase(i2.getSymbol());
    }
}
