/*
 * Maps a body onto one FunnelViewModel with a new Gson instance; a syntax error throws
 * JsonSyntaxException for the base class to report.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.google.gson.Gson;

import ua.gartevan.cosmos.funnel.FunnelViewModel;

public class FunnelUrlParser extends CustomJsonParser<FunnelViewModel> {

    @Override
    public FunnelViewModel parse(String mBody) {
        Gson gson = new Gson();
        return gson.fromJson(mBody, FunnelViewModel.class);
    }


}
