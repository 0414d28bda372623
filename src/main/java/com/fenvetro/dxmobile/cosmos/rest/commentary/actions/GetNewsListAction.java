/*
 * Defines a REST action that registers the "news" service name and the path held in PATH_ALL, and
 * reads the JSON reply with FeedListParser into feed items.
 */
package com.fenvetro.dxmobile.cosmos.rest.commentary.actions;

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.FeedListParser;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class GetNewsListAction extends BaseRestAction<FeedListItemModel[]> {

    /**
     * Holds "/latest" despite its name; the constructor adds this value as the request path.
     */
    public static final String PATH_ALL = "/latest";

    public GetNewsListAction(AtomicRequestContext atomicRequestContext, LiveObjectListener listener) {
        super(atomicRequestContext, listener);
        addServiceName("news");
        addPath(PATH_ALL);
    }

    @Override
    protected CustomJsonParser<FeedListItemModel[]> prepareDefaultParser() {
        return new FeedListParser();
    }
}
