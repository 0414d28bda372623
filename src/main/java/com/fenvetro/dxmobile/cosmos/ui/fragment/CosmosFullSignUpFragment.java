package com.fenvetro.dxmobile.cosmos.ui.fragment;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpViewController;

/**
 * Full registration. Its controller closes it under this class's name with the step's result code.
 */
public class CosmosFullSignUpFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected ViewController newViewController() {
        return new FullSignUpViewController(getActivity());
    }
}
