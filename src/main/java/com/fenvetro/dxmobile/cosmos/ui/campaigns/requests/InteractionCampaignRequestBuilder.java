/*
 * Builds the request that reports a user interaction with one campaign, under the
 * _display/interact path.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests;

import android.content.Context;

import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.types.ClientInteractionType;
import com.squareup.okhttp.HttpUrl;

public class InteractionCampaignRequestBuilder extends BaseCampaignsRequestBuilder<InteractionCampaignRequestBuilder> {
    
    /**
     * Must be set before makeRequest, because fillQueryParameters calls name() on it and a null
     * type throws a NullPointerException.
     */
    private ClientInteractionType interactionType;
    private String campaignId;

    public InteractionCampaignRequestBuilder(Context context) {
        super(context);
    }

    public InteractionCampaignRequestBuilder addCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    public InteractionCampaignRequestBuilder addInteractionType(ClientInteractionType type) {
        this.interactionType = type;
        return this;
    }

    @Override
    protected void fillPathSegments(HttpUrl.Builder builder) {
        builder.addPathSegment("_display").addPathSegment("interact");
    }

    @Override
    protected void fillQueryParameters(HttpUrl.Builder builder) {
        // Sends the enum constant's name as text, for example CLICK_IMAGE, alongside the campaign
        // id.
        builder.addQueryParameter("clientInteractionType", interactionType.name())
            .addQueryParameter("campaignId", campaignId);
    }
}
