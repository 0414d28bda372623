package com.fenvetro.dxmobile.cosmos.ui.auth.password;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

/**
 * Password change the server demands after login. Its controller turns back into logout.
 */
public class ForceChangePasswordFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.change_password_title;
    }

    @Override
    protected ViewController newViewController() {
        return new ForceChangePasswordViewController(getActivity());
    }
}
