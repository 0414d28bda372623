/*
 * Root fragment of the alerts feature: it builds an AlertsListViewController on its activity and
 * supplies the action bar title, while the editor is opened from that list controller.
 */
package com.fenvetro.dxmobile.cosmos.alerts;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

/**
 * Root fragment for Alerts functionality consists of AlertList and AlertEditor
 *
 */
public class InstrumentAlertsFragment extends ViewControllerFragment {
	@Override
	protected ViewController newViewController() {
		return new AlertsListViewController(getActivity());
	}

	@Override
	protected int getActionBarTitleId() {
		return R.string.mq;
	}
}
