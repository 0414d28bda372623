/*
 * Configures the news feed holder: configuredFetchAllowed returns true, and its current-item
 * change events carry NEWS_ITEM_CHANGED_EVENT, the name NewsDetailsViewController checks before
 * requesting details.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;

public class NewsFeedDataHolder extends BaseFeedDataHolder {
    public static final String NEWS_ITEM_CHANGED_EVENT = ".CURRENT_NEWS_ITEM_CHANGED_EVENT";

    public NewsFeedDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    protected boolean configuredFetchAllowed() {
        return true;
    }

    @Override
    protected String getCurrentItemChangedEventName() {
        return NEWS_ITEM_CHANGED_EVENT;
    }
}
