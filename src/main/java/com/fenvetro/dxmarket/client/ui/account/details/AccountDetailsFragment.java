/*
 * Fits the generic details screen to accounts. It supplies the title and layout resources and the
 * account live object from the app registry. Its one view holder is built by the vendor factory
 * from the fragment view's context, the view itself, and this fragment as the event listener.
 */
package com.fenvetro.dxmarket.client.ui.account.details;

import android.view.View;

import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.details.GenericDetailsFragment;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

public class AccountDetailsFragment extends GenericDetailsFragment {

	@Override
	protected int getActionBarTitleId() {
		return R.string.d;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.d;
	}

	@Override
	protected LiveObject getLiveObject() {
		return AccountLO.getInstance(getApp().getRegistry());
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View fragmentView) {
		// A single-element array, so every update for this screen goes through the one
		// vendor-built holder.
		return new GenericViewHolder[]{
				getApp().getVendorFactory().newAccountDetailsViewHolder(fragmentView.getContext(), fragmentView, this),
		};
	}

}
