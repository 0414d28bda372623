/*
 * Fragment for the risk-caution acceptance step. It differs from its parent only in creating a
 * SignUpRiskCautionAcceptViewController bound to the hosting activity.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;

public class SignUpRiskCautionAcceptFragment extends SignUpCongratulationsFragment {

    @Override
    protected IndicationViewController newViewController() {
        return new SignUpRiskCautionAcceptViewController(super.getActivity());
    }
}
