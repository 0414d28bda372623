/*
 * Wraps a FreeFormAction so that its responses reach a JSON parser. multiLOListener receives
 * live-object changes and hands each FreeFormResponse to the current parser, and the caller's
 * listener is registered on the same multi-listener. Request setters return this for chaining,
 * while execute and stop pass straight to the action.
 */
package com.fenvetro.dxmobile.cosmos.rest;

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public abstract class BaseRestAction<T> {

    protected final FreeFormAction action;
    protected CustomJsonParser<T> parser;

    /**
     * This is a field initializer, so the listener exists before the constructor body hands it to
     * the action. Responses that arrive while parser is null are dropped.
     */
    protected final MultiLiveObjectListener multiLOListener = new MultiLiveObjectListener() {
        @Override
        public void dataChangedImpl(LiveObject liveObject) {
            FreeFormResponse response = (FreeFormResponse) liveObject.getCurrent();
            if (parser != null) {
                parser.handleResponse(response);
            }
        }
    };


    public BaseRestAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        action = new FreeFormAction(requestContext, multiLOListener.addListener(listener));
    }

    protected abstract CustomJsonParser<T> prepareDefaultParser();

    protected void setParser(CustomJsonParser<T> parser) {
        this.parser = parser;
    }

    public BaseRestAction addServiceName(String serviceName) {
        action.setServiceName(serviceName);
        return this;
    }

    public BaseRestAction addPath(String path) {
        action.setRequestPath(path);
        return this;
    }

    public BaseRestAction addParams(MapTO params) {
        action.setParams(params);
        return this;
    }

    public BaseRestAction addBody(String body) {
        action.setBody(body);
        return this;
    }

    /**
     * Has no effect until a parser has been set, so setParser must be called first.
     */
    public BaseRestAction<T> setParseListener(JsonParseListener<T> listener) {
        if (parser != null) {
            parser.setParseListener(listener);
        }
        return this;
    }

    /**
     * Returns whatever the action reports when asked to execute.
     */
    public boolean execute() {
        return action.execute();
    }

    public void stop() {
        action.stopAction();
    }
}
