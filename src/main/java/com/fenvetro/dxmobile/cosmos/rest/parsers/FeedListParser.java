/*
 * Parses a JSON array body into FeedListItemModel[] with Gson; both the commentary and the news
 * list actions use it.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.google.gson.Gson;

public class FeedListParser extends CustomJsonParser<FeedListItemModel[]> {

    @Override
    public FeedListItemModel[] parse(String body) {
        Gson gson = new Gson();
        return gson.fromJson(body, FeedListItemModel[].class);
    }
}
