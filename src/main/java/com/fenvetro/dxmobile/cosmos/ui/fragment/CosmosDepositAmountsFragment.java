/*
 * Opens the list of offered deposit amounts under the deposit title, with
 * DepositAmountsViewController building the screen.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsViewController;
import com.ralmetro.android.R;

/**
 * Choice among the offered deposit amounts.
 */
public class CosmosDepositAmountsFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.deposit_title;
    }

    /**
     * Each call builds a fresh controller on the hosting activity.
     */
    @Override
    protected ViewController newViewController() {
        return new DepositAmountsViewController(getActivity());
    }
}
