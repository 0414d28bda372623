/*
 * Shows the first deposit bonus choice under the deposit title. A private controller inflates the
 * first_bonus_map layout and binds it to a single FirstDepositViewHolder, which also receives the
 * controller's analytics manager.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.deposit.FirstDepositViewHolder;
import com.ralmetro.android.R;

/**
 * First deposit bonus choice. The list is built from the user info's bonus map.
 */
public class CosmosFirstDepositFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.deposit_title;
    }

    @Override
    protected ViewController newViewController() {
        return new FirstDepositViewController(getActivity());
    }

    /**
     * Not static, so it keeps a reference to the enclosing fragment for as long as the controller
     * lives.
     */
    private class FirstDepositViewController extends DetailsViewController {

        FirstDepositViewController(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.first_bonus_map;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            // The holder gets the analytics manager's current value at the moment the views are
            // created.
            return new GenericViewHolder[]{
                    new FirstDepositViewHolder(getContext(), view, this, baseAnalyticsManager.getValue())};
        }
    }
}
