/*
 * Maintains a list of per-symbol detail parameters and keeps a quote-details subscription in line
 * with it. Adding or removing a parameter, or changing the candle price range, each sends a new
 * request built from that list. Requests carry cloned non-null parameters plus a trailing
 * fakeParams entry, and null entries found while building are logged. Results are read back by
 * symbol from the current response, and listener-driven requesting comes from AbstractAutostartLO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.quote.CandlePriceEnum;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsRequestTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.util.MultiQuoteUtils;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.utils.ModelLogger;

public class MultiQuoteDetailsLO extends AbstractAutostartLO {

    /**
     * Mutable parameter list whose entries may be null; newChangeRequest skips null entries and
     * removeParams steps over them.
     */
    private ListTO symbolsParams = new ListTO();
    /**
     * Appended after the real parameters in every request, added as this same object rather than
     * cloned.
     */
    private SymbolDetailsParamsTO fakeParams = new SymbolDetailsParamsTO();
    /**
     * Null until setCandlePriceParam is given a value; while null, requests leave the range as the
     * base request has it.
     */
    private CandlePriceEnum candlePriceParam;

    public MultiQuoteDetailsLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static MultiQuoteDetailsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "MultiQuoteDetails");
    }

    public static MultiQuoteDetailsLO getInstance(LiveObjectRegistry registry, String name) {
        MultiQuoteDetailsLO result = (MultiQuoteDetailsLO) registry.getLiveObject(name);
        if (result == null) {
            result = new MultiQuoteDetailsLO(name);
            registry.register(result);
        }
        return result;
    }

    public MultiQuoteDetailsLO(String name) {
        super(name, new MultiQuoteDetailsResponseTO());
    }

    /**
     * Appends without checking for duplicates, so the same symbol can appear twice, and
     * removeParams then removes only the first.
     */
    public void addParams(SymbolDetailsParamsTO params) {
        symbolsParams.add(params);
        requestChange(newChangeRequest());
    }

    public MultiQuoteDetailsResponseTO getMultiQuoteDetails() {
        return (MultiQuoteDetailsResponseTO) getCurrent();
    }

    /**
     * Scans every result without stopping, so when several share the symbol the last one wins; if
     * none matches, it logs the search under the error-state tag and returns
     * SymbolDetailsResultTO.EMPTY.
     */
    public SymbolDetailsResultTO getQuoteDetails(String symbol) {
        SymbolDetailsResultTO result = SymbolDetailsResultTO.EMPTY;
        ListTO details = ((MultiQuoteDetailsResponseTO) getCurrent()).getQuoteDetails();
        for (int iRes = 0; iRes < details.size(); ++iRes) {
            SymbolDetailsResultTO instRes = (SymbolDetailsResultTO) details.get(iRes);
            if (instRes.getId().equals(symbol)) {
                result = instRes;
            }
        }
        if (result == SymbolDetailsResultTO.EMPTY) {
            ModelLogger.log(ModelLogger.ERROR_STATE_TAG,
                MultiQuoteUtils.printGetQuoteDetails(symbol, details));
        }
        return result;
    }

    @Override
    public ChangeRequest newChangeRequest() {
        MultiQuoteDetailsRequestTO r = (MultiQuoteDetailsRequestTO) super.newChangeRequest();

        // Capacity is one above the parameter count to leave room for fakeParams; for example, [A,
        // null, B] yields [A', B', fakeParams] with one null counted.
        ListTO symbolsParamsCopy = new ListTO(1 + symbolsParams.size());
        int containNullNum = 0;
        for (int i = 0; i < symbolsParams.size(); ++i) {
            SymbolDetailsParamsTO params = (SymbolDetailsParamsTO) symbolsParams.get(i);

            if (params == null) {
                ++containNullNum;
                continue;
            }

            symbolsParamsCopy.add(params.clone());
        }

        // null entries are not expected; log the parameter list for diagnostics
        if (containNullNum > 0) {
            String printedSymbolsParams = MultiQuoteUtils.printQuoteDetailsRequest(symbolsParams);
            ModelLogger.log(ModelLogger.ERROR_STATE_TAG, printedSymbolsParams);
        }

        // Added after the loop, so fakeParams is always the last entry.
        symbolsParamsCopy.add(fakeParams);
        if (candlePriceParam != null) {
            r.setRange(candlePriceParam);
        }

        r.setDetailsRequest(symbolsParamsCopy);
        return r;
    }

    public void removeParams(String symbol) {
        // idx outlives the loop: on a match it points at that entry, otherwise it ends equal to
        // size, which the check below uses to skip removal and the request.
        int idx = 0;
        boolean found = false;
        int containNullNum = 0;
        for (; idx < symbolsParams.size(); ++idx) {
            SymbolDetailsParamsTO params = (SymbolDetailsParamsTO) symbolsParams.get(idx);
            if (params == null) {
                ++containNullNum;
                continue;
            }

            if (params.getId().equals(symbol)) {
                found = true;
                break;
            }
        }

        // Removing "X" from [null, X] counts one null and finds X at index 1, so it triggers the
        // diagnostic print and then removes index 1 and sends a request.
        if (containNullNum > 0 || !found) {
            MultiQuoteUtils.printRemoveSymbolParams(symbol, symbolsParams);
        }

        if (idx < symbolsParams.size()) {
            symbolsParams.remove(idx);
            requestChange(newChangeRequest());
        }
    }

    /**
     * Stored before the request is built, so the request sent carries the new range; passing null
     * stops later requests from setting a range here.
     */
    public void setCandlePriceParam(CandlePriceEnum candlePriceParam) {
        this.candlePriceParam = candlePriceParam;
        requestChange(newChangeRequest());
    }
}
