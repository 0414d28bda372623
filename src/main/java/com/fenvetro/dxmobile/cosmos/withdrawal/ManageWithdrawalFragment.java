/*
 * Fragment that hosts a ManageWithdrawalViewController and uses the string resource YH as its
 * action bar title.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

public class ManageWithdrawalFragment extends ViewControllerFragment {

    public static String TAG = "manage_withdrawal_methods_fragment";

    @Override
    protected ViewController newViewController() {
        // Creates a new controller bound to the hosting activity each time the base fragment asks
        // for one.
        return new ManageWithdrawalViewController(getActivity());
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.YH;
    }
}
