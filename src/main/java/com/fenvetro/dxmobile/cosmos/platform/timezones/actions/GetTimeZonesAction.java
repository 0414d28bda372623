/*
 * Atomic request performer that asks for the list of time zones. The overrides supply a
 * TimeZonesLO for the given id and build the request from it.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.actions;

import android.content.Context;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmobile.cosmos.platform.timezones.lo.TimeZonesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class GetTimeZonesAction extends AbstractAtomicRequestPerformer {

    public GetTimeZonesAction(Context context, LiveObjectListener atomicRequestListener) {
        // This constructor wraps a plain Android context with a FIFO UI event performer. The other
        // one takes an existing request context.
        super(new AndroidActionData(context, new FifoUIEventPerformer()), atomicRequestListener);
    }

    public GetTimeZonesAction(AtomicRequestContext context, LiveObjectListener atomicRequestListener) {
        super(context, atomicRequestListener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        TimeZonesRequest request = ((TimeZonesLO) liveObject).newRequest();
        // Each request is stamped with the wall-clock time at which it is built.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectId, LiveObjectRegistry registry) {
        return TimeZonesLO.getInstance(registry, liveObjectId);
    }
}
