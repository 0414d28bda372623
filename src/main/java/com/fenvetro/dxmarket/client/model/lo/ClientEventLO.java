/*
 * Streams client events. Each request carries the stored last timestamp and a strictly increasing
 * dummy, and setting a new timestamp sends a request at once. AbstractAutostartLO also requests
 * when listening starts and during reconciliation.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.events.v2.ClientEventRequestTO;
import com.fenvetro.dxmarket.api.events.v2.ClientEventResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ClientEventLO extends AbstractAutostartLO {

    public static ClientEventLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "ClientEvents");
    }

    private ClientEventLO(String name) {
        super(name, new ClientEventResponseTO());
    }

    public static ClientEventLO getInstance(LiveObjectRegistry registry, String name) {
        ClientEventLO result = (ClientEventLO) registry.getLiveObject(name);
        if (result == null) {
            result = new ClientEventLO(name);
            registry.register(result);
        }
        return result;
    }

    protected ClientEventLO(String name, UpdateResponse current) {
        super(name, current);
    }

    /**
     * Starts at 0, so requests built before any call to setLastTimestampAndSendRequest carry 0.
     */
    private long lastTimestamp;

    private long lastDummy;

    @Override
    public ChangeRequest newChangeRequest() {
        ClientEventRequestTO r = (ClientEventRequestTO) super.newChangeRequest();
        // a fresh dummy value makes each request differ from the previous one
        long dummy = Math.max(System.currentTimeMillis(), lastDummy + 1);
        // Remembering the value lets the next call go past it: two calls at clock 1000 give 1000,
        // then 1001.
        lastDummy = dummy;
        r.setDummy(String.valueOf(dummy));
        r.setLastTimeStamp(lastTimestamp);
        return r;
    }

    public void setLastTimestampAndSendRequest(long lastTimestamp) {
        // Non-positive input is stored as 1, so 0 or -5 becomes 1, and positive values pass
        // unchanged; the value is stored before the request is built so the request carries it.
        this.lastTimestamp = lastTimestamp <= 0 ? 1 : lastTimestamp;
        requestChange(newChangeRequest());
    }

}
