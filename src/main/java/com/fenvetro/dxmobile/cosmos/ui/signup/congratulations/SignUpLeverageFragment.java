package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

/**
 * Leverage choice at the end of sign-up. The host keeps its action bar as it is.
 */
public class SignUpLeverageFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected ViewController newViewController() {
        return new SignUpLeverageViewController(getActivity());
    }
}
