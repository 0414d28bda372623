/*
 * Screen for the "userTimezone" platform setting: the title comes from a string resource and the
 * content from a PlatformSettingsViewController.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

public class TimeZoneFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.iI;
    }

    @Override
    protected ViewController newViewController() {
        return new PlatformSettingsViewController(getContext(), "userTimezone");
    }
}
