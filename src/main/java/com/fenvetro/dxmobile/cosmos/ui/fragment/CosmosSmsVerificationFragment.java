/*
 * Hosts the SMS code check of the phone number; CosmosSmsVerificationViewController does the work,
 * and there is no fixed title.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.sms.CosmosSmsVerificationViewController;

/**
 * Phone number check by SMS code, opened by the state machine.
 */
public class CosmosSmsVerificationFragment extends ViewControllerFragment {

    /**
     * Zero means no fixed title resource.
     */
    @Override
    protected int getActionBarTitleId() {
        return 0;
    }

    @Override
    protected ViewController newViewController() {
        return new CosmosSmsVerificationViewController(getActivity());
    }
}
