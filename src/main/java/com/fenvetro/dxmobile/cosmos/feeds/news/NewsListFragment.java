/*
 * Hosts the news list as a fragment: the title is localized text WL with the app's own string as
 * fallback, the action bar title id is 0, and the view controller is a NewsListViewController
 * built with the activity's support fragment manager.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

public class NewsListFragment extends ViewControllerFragment {

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return getApp().getLocalizationManager().getTextWithDefault(R.string.WL, this.getString(R.string.WL));
    }

    @Override
    protected ViewController newViewController() {
        return new NewsListViewController(getContext(), this.getActivity().getSupportFragmentManager());
    }

}
