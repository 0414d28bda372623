/*
 * Lists the deposit bonus offers under the deposit title. A private static controller inflates the
 * special_offers_layout and binds it to one SpecialOffersViewHolder, which fills it from the data
 * that holder reads itself.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.ui.deposit.SpecialOffersViewHolder;
import com.ralmetro.android.R;

/**
 * The deposit bonus offers of the user info's bonus map.
 */
public class CosmosSpecialOffersFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.deposit_title;
    }

    @Override
    protected ViewController newViewController() {
        return new SpecialOffersViewController(getActivity());
    }

    /**
     * Static, so it keeps no reference to the fragment. It only supplies the layout and the
     * holder.
     */
    private static class SpecialOffersViewController extends DetailsViewController {

        SpecialOffersViewController(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.special_offers_layout;
        }

        /**
         * The holder gets this controller as its event listener, so its taps come back here.
         */
        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            return new GenericViewHolder[]{new SpecialOffersViewHolder(getContext(), view, this)};
        }
    }
}
