package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

/**
 * Congratulations step after sign-up. Subclasses supply the controller of a later step.
 */
public class SignUpCongratulationsFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected IndicationViewController newViewController() {
        return new SignUpCongratulationsViewController(getActivity());
    }
}
