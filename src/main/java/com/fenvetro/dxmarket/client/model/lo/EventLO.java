/*
 * Live object for the events stream. Each request carries the stored last timestamp and a dummy
 * flipped from the base request's value. setLastTimestamp stores a timestamp and sends a request
 * at once, on top of the listener-driven requests from AbstractAutostartLO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.events.EventsRequestTO;
import com.fenvetro.dxmarket.api.events.EventsResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class EventLO extends AbstractAutostartLO {

    public static EventLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Events");
    }

    private EventLO(String name) {
        super(name, new EventsResponseTO());
    }

    public static EventLO getInstance(LiveObjectRegistry registry, String name) {
        EventLO result = (EventLO) registry.getLiveObject(name);
        if (result == null) {
            result = new EventLO(name);
            registry.register(result);
        }
        return result;
    }

    protected EventLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public EventsResponseTO getEventResponse() {
        return (EventsResponseTO) getCurrent();
    }

    /**
     * Zero until setLastTimestamp is called, and at least 1 after that.
     */
    private long lastTimestamp;

    @Override
    public ChangeRequest newChangeRequest() {
        // The dummy flip below turns a base value of "a" into "b" and any other value, including
        // "b", into "a".
        EventsRequestTO r = (EventsRequestTO) super.newChangeRequest();
        // alternate the dummy value so each request differs from the previous one
        r.setDummy(r.getDummy().equals("a") ? "b" : "a");
        r.setLastTimeStamp(lastTimestamp);
        return r;
    }

    public void setLastTimestamp(long lastTimestamp) {
        // Input such as 0 or -3 is stored as 1, and this happens before newChangeRequest runs so
        // the request sent carries the clamped value.
        this.lastTimestamp = lastTimestamp <= 0 ? 1 : lastTimestamp;
        requestChange(newChangeRequest());
    }

}
