/*
 * Screen for withdrawal history that supplies the action bar title resource and creates a
 * WithdrawalHistoryViewController bound to the host activity.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

/**
 * Shows withdrawal history.
 */
public class WithdrawalHistoryFragment extends ViewControllerFragment {
    @Override
    protected int getActionBarTitleId() {
        return R.string.Hm0;
    }

    @NonNull
    @Override
    protected ViewController newViewController() {
        return new WithdrawalHistoryViewController(getActivity());
    }
}
