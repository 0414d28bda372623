/*
 * Subscribes to mini charts for a chosen instrument list. Each request carries the current list
 * and a fixed expected candle count of 28. Replacing the list sends a new request at once,
 * alongside the listener-driven requests of AbstractAutostartLO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.quote.MiniChartRequestTO;
import com.fenvetro.dxmarket.api.quote.MiniChartResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class MiniChartLO extends AbstractAutostartLO {

    /**
     * Starts empty, so requests sent before setInstruments subscribe to no instruments.
     */
    protected ListTO instruments = new ListTO();

    protected MiniChartLO(String name) {
        this(name, new MiniChartResponseTO());
    }

    public static MiniChartLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "MiniChart");
    }

    protected MiniChartLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static MiniChartLO getInstance(LiveObjectRegistry registry, String name) {
        MiniChartLO result = (MiniChartLO) registry.getLiveObject(name);
        if (result == null) {
            result = new MiniChartLO(name);
            registry.register(result);
        }
        return result;
    }

    public MiniChartResponseTO getMiniChartResponse() {
        return (MiniChartResponseTO) getCurrent();
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        MiniChartRequestTO r = (MiniChartRequestTO) super.newChangeRequest();
        r.setSubscription(instruments);
        r.setExpectedCandles(28);
        return r;
    }

    public void setInstruments(ListTO instruments) {
        // The field is assigned before newChangeRequest runs, so the request sent carries the new
        // list rather than the previous one.
        this.instruments = instruments;
        requestChange(newChangeRequest());
    }
}
