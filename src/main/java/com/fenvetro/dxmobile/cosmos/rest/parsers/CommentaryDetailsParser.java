/*
 * Parses a body into one FeedItemDetailsModel with a fresh Gson instance; malformed JSON throws
 * JsonSyntaxException, which CustomJsonParser reports as onParseException.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.fenvetro.dxmobile.cosmos.rest.model.FeedItemDetailsModel;
import com.google.gson.Gson;

public class CommentaryDetailsParser extends CustomJsonParser<FeedItemDetailsModel> {

    @Override
    public FeedItemDetailsModel parse(String body) {
        Gson gson = new Gson();
        return gson.fromJson(body, FeedItemDetailsModel.class);
    }

}
