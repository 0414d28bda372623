/*
 * Defines a REST action that registers the "forexlive" service name and the "/all" path on its
 * request and reads the JSON reply as an array of feed items. BaseRestAction supplies the request
 * context and listener wiring.
 */
package com.fenvetro.dxmobile.cosmos.rest.commentary.actions;

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.FeedListParser;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class GetCommentaryListAction extends BaseRestAction<FeedListItemModel[]> {

    public static final String PATH_ALL = "/all";

    public GetCommentaryListAction(AtomicRequestContext atomicRequestContext, LiveObjectListener listener) {
        super(atomicRequestContext, listener);
        addServiceName("forexlive");
        addPath(PATH_ALL);
    }

    @Override
    protected CustomJsonParser<FeedListItemModel[]> prepareDefaultParser() {
        return new FeedListParser();
    }
}
