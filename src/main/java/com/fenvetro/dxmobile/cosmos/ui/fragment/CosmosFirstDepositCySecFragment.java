/*
 * Opens the first deposit flow for CySEC regulated accounts under the shared deposit title, with
 * FirstDepositCySecViewController doing the work.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.controller.FirstDepositCySecViewController;
import com.ralmetro.android.R;

/**
 * First deposit screen of the CySEC regulated accounts.
 */
public class CosmosFirstDepositCySecFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.deposit_title;
    }

    /**
     * The controller gets the activity, not the fragment's context, as its context.
     */
    @Override
    protected ViewController newViewController() {
        return new FirstDepositCySecViewController(getActivity());
    }
}
