/*
 * Keeps one named live object per registry holding a cache of quotes and finds a quote by
 * instrument symbol. getQuoteTO wraps the current quotes list and hands it to binarySearch, which
 * needs the list ordered by symbol. Requests are built through the overridden newChangeRequest,
 * which sets the dummy field on each.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.QuotesCacheRequestTO;
import com.fenvetro.dxmarket.api.quote.QuotesCacheResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;

public class QuotesCacheLO extends AbstractAutostartLO {
    protected QuotesCacheLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static QuotesCacheLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "QuotesCache");
    }

    private QuotesCacheLO(String name) {
        this(name, new QuotesCacheResponseTO());
    }

    public static QuotesCacheLO getInstance(LiveObjectRegistry registry, String name) {
        QuotesCacheLO lo = (QuotesCacheLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new QuotesCacheLO(name);
            registry.register(lo);
        }
        return lo;
    }

	// ---------- access methods ----------
    
    public static QuoteTO binarySearch(final List quotes, final String symbol) {
        // Searches the half-open range from l up to u of a list that must be sorted ascending by
        // symbol under String.compareTo; for symbols A, B, C and target C, idx 1 gives B, so l
        // becomes 2, and idx 2 matches.
        int n = quotes.size();
        int l = 0;
        int u = n;

        while (l < u) {
            int idx = (l + u) / 2;

            QuoteTO quote = (QuoteTO)quotes.getElement(idx);
            String curValue = quote.getInstrument().getSymbol();
            // A null symbol throws NullPointerException here; an empty list never reaches this
            // line.
            int comparisonResult = symbol.compareTo(curValue);
            if (comparisonResult < 0)
                u = idx;
            else if (comparisonResult > 0)
                l = idx + 1;
            else
                return (QuoteTO)quotes.getElement(idx);
        }
        // Reached when the range closes with no match, at once for an empty list, and gives
        // QuoteTO.EMPTY instead of null.
        return QuoteTO.EMPTY;
    }
    
    public QuotesCacheRequestTO constructQuotesCacheRequest() {
        return (QuotesCacheRequestTO)newChangeRequest();
    }
    
    public QuoteTO getQuoteTO(String symbol) {
        // The search finds a symbol reliably only if getQuotesList is ordered by symbol; otherwise
        // it may return QuoteTO.EMPTY for a symbol that is present.
        List quotes = new ArrayList(getQuotes().getQuotesList());
        return QuotesCacheLO.binarySearch(quotes , symbol);
    }
    
    public QuotesCacheResponseTO getQuotes() {
        return (QuotesCacheResponseTO)getCurrent();
    }

    public ChangeRequest newChangeRequest() {
        QuotesCacheRequestTO result = (QuotesCacheRequestTO)super.newChangeRequest();
        result.setDummy("a");
        return result;
    }
}
