/*
 * Shows the closed-positions history screen: the fragment supplies a PositionHistoryViewController
 * built on its activity and the action bar title resource. Each time onActivityCreated runs, it
 * tracks a closed-positions analytics event after the base class setup.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GAClosedPositionsEvent;

public class PositionHistoryFragment extends ViewControllerFragment {

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}

	@Override
	protected IndicationViewController newViewController() {
		return new PositionHistoryViewController(getActivity());
	}

	@Override
	protected int getActionBarTitleId() {
		return R.string.IH;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		baseAnalyticsManager.getValue().trackEvent(GAClosedPositionsEvent.INSTANCE);
	}
}
