/*
 * Screen fragment for live chat: it supplies the action bar title resource and creates a
 * LiveChatViewController bound to its current activity.
 */
package com.fenvetro.dxmobile.cosmos.ui.chat;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

public class LiveChatFragment extends ViewControllerFragment {

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.VH;
    }

    @Override
    protected ViewController newViewController() {
        return new LiveChatViewController(getActivity());
    }
}
