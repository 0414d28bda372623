/*
 * Fragment host for the alert editor: it creates an AlertEditorViewController on the fragment's
 * context, supplies the title resource, and turns every options item into a close request.
 */
package com.fenvetro.dxmobile.cosmos.alerts;

import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.ralmetro.android.R;

public class AlertEditorFragment  extends ViewControllerFragment {

	@Override
	protected ViewController newViewController() {
		return new AlertEditorViewController(getContext());
	}

	@Override
	protected int getActionBarTitleId() {
		return R.string.W30;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any menu item closes this fragment, not only the home item; returning true marks the
		// selection as consumed.
		getPerformer().fireEvent(new CloseFragmentEvent(this, false));
		return true;
	}
}
