/*
 * Keeps one named live object per registry for quotes on a chosen set of instruments.
 * setInstruments replaces the stored list and requests a change at once; newChangeRequest places
 * the stored list on each request, so the field must be assigned before the request is built.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.QuotesRequestTO;
import com.fenvetro.dxmarket.api.QuotesResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuotesLO extends AbstractAutostartLO {
	/**
	 * Instruments sent with every request; starts as an empty ListTO and is replaced, not merged,
	 * by setInstruments.
	 */
	protected ListTO instruments = new ListTO();

    protected QuotesLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static QuotesLO getInstance(LiveObjectRegistry registry) {
    	return getInstance(registry, "Quotes");
    }

    public static QuotesLO getInstance(LiveObjectRegistry registry, String name) {
        // The object is created and registered only when nothing is found under this name.
        QuotesLO lo = (QuotesLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new QuotesLO(name);
            registry.register(lo);
        }
        return lo;
    }

    private QuotesLO(String name) {
        this(name, new QuotesResponseTO());
    }

	// ---------- access methods ----------
	
    public QuotesRequestTO constructQuotesRequest() {
        return (QuotesRequestTO)newChangeRequest();
    }
    
    public QuotesResponseTO getQuotes() {
        return (QuotesResponseTO)getCurrent();
    }
    
    public ChangeRequest newChangeRequest() {
        QuotesRequestTO result = (QuotesRequestTO)super.newChangeRequest();
        result.setInstruments(instruments);
        return result;
    }
    
    public void setInstruments(ListTO instruments) {
    	// A change is requested on every call, even when the same list is passed again.
    	this.instruments = instruments;
		requestChange(newChangeRequest());
    }
}
