/*
 * Builds a free-form change request for a live object. Callers set a service name, request path,
 * body and parameter map through chainable setters. When the base performer asks for a request,
 * these stored values are copied onto the FreeFormRequest made by the live object, which is a
 * FreeFormLO looked up in the registry by object id. Until a setter is called, each field keeps
 * its default: an empty string or MapTO.EMPTY.
 */
package com.fenvetro.dxmobile.cosmos.freeform.action;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormRequest;
import com.fenvetro.dxmobile.markets.model.lo.FreeFormLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class FreeFormAction extends AbstractAtomicRequestPerformer {

    private String serviceName = "";
    private String requestPath = "";
    private String body = "";
    private MapTO params = MapTO.EMPTY;

    public FreeFormAction(AtomicRequestContext context, LiveObjectListener requestListener) {
        super(context, requestListener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {

        // The cast needs newChangeRequest to return a FreeFormRequest; anything else throws
        // ClassCastException here.
        FreeFormRequest freeFormRequest = (FreeFormRequest) liveObject.newChangeRequest();

        freeFormRequest.setBody(body);
        freeFormRequest.setParams(params);
        freeFormRequest.setRequestPath(requestPath);
        freeFormRequest.setServiceName(serviceName);

        return freeFormRequest;
    }

    @Override
    protected LiveObject constructLiveObject(String objectId, LiveObjectRegistry liveRegistry) {
        return FreeFormLO.getInstance(liveRegistry, objectId);
    }

    /**
     * Each setter stores its value as given, null included, and returns this so calls chain; the
     * values are read only when constructActionRequest runs.
     */
    public FreeFormAction setBody(String body) {
        this.body = body;
        return this;
    }

    public FreeFormAction setParams(MapTO params) {
        this.params = params;
        return this;
    }

    public FreeFormAction setRequestPath(String requestPath) {
        this.requestPath = requestPath;
        return this;
    }

    public FreeFormAction setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

}
