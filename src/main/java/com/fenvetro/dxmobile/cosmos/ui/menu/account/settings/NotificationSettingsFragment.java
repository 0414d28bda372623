package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

/**
 * Notification and marketing subscriptions of the account, opened from the account settings.
 */
public class NotificationSettingsFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected ViewController newViewController() {
        return new SubscriptionsSettingsViewController(getActivity());
    }
}
