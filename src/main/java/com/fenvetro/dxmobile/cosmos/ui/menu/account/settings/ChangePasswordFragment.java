/*
 * Opens the password change from the account settings under the change password title.
 * ChangePasswordViewController builds the screen and handles it.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

/**
 * Password change opened from the account settings.
 */
public class ChangePasswordFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.change_password_title;
    }

    /**
     * Each call builds a new controller on the hosting activity.
     */
    @Override
    protected ViewController newViewController() {
        return new ChangePasswordViewController(getActivity());
    }
}
