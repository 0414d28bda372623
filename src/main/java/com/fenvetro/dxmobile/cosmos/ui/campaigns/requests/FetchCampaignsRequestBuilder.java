/*
 * Builds the request that fetches campaigns to display, adding the _display/all path and a
 * firstLogin flag.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests;

import android.content.Context;

import com.squareup.okhttp.HttpUrl;

public class FetchCampaignsRequestBuilder extends BaseCampaignsRequestBuilder<FetchCampaignsRequestBuilder> {
    
    /**
     * Defaults to false, so a request built without addFirstLogin sends firstLogin=false.
     */
    private boolean firstLogin;

    public FetchCampaignsRequestBuilder(Context context) {
        super(context);
    }

    public FetchCampaignsRequestBuilder addFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
        return this;
    }

    @Override
    protected void fillPathSegments(HttpUrl.Builder builder) {
        builder.addPathSegment("_display");
        builder.addPathSegment("all");
    }

    @Override
    protected void fillQueryParameters(HttpUrl.Builder builder) {
        builder.addQueryParameter("firstLogin", String.valueOf(firstLogin));
    }
}
