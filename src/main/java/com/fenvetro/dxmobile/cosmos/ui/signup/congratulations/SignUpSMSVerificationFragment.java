/*
 * Supplies the controller for the SMS verification step, built on the host activity, and returns 0
 * as its action bar title id, as the other sign-up fragments do.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

/**
 * SMS verification step of sign-up.
 */
public class SignUpSMSVerificationFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected ViewController newViewController() {
        return new SignUpSMSVerificationViewController(getActivity());
    }
}
