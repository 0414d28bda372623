/*
 * Opens the details of a news entry through NewsDetailsViewController and titles the screen with a
 * text from the localization manager rather than a fixed title resource.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

/**
 * One news entry, the one selected in the news feed's data holder.
 */
public class NewsDetailsFragment extends ViewControllerFragment {

    @Override
    protected CosmosApplication getApp() {
        // The cast holds only while the running application is a CosmosApplication; any other
        // application type fails here with a ClassCastException.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected int getActionBarTitleId() {
        // getTitle supplies the displayed text.
        return 0;
    }

    @Override
    public String getTitle() {
        // The bundled string of the same resource is the fallback, so the title is never empty
        // while the server text is missing.
        return getApp().getLocalizationManager().getTextWithDefault(R.string.WL, this.getString(R.string.WL));
    }

    @Override
    protected ViewController newViewController() {
        return new NewsDetailsViewController(getContext());
    }
}
