/*
 * Commentary data holder built on the base feed holder. It names its current-item change event
 * CURRENT_COMMENTARY_ITEM_CHANGED_EVENT, which CommentaryDetailsViewController matches exactly,
 * and it always allows configured fetching.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;

public class CommentaryFeedDataHolder extends BaseFeedDataHolder {

    /**
     * The details controller compares this value with a case-sensitive equals, so the sent and
     * matched names must be identical.
     */
    public static final String CURRENT_COMMENTARY_ITEM_CHANGED_EVENT = ".CURRENT_COMMENTARY_ITEM_CHANGED_EVENT";

    public CommentaryFeedDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    protected String getCurrentItemChangedEventName() {
        return CURRENT_COMMENTARY_ITEM_CHANGED_EVENT;
    }

    @Override
    protected boolean configuredFetchAllowed() {
        return true;

    }
}
