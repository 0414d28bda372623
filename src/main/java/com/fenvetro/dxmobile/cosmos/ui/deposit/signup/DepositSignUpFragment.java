package com.fenvetro.dxmobile.cosmos.ui.deposit.signup;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

/**
 * Sign-up steps asked before a deposit. Its controller closes it under this class's name.
 */
public class DepositSignUpFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected ViewController newViewController() {
        return new DepositSignUpViewController(getActivity());
    }
}
