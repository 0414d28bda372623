/*
 * Fragment shell for the account-classification screen: it creates an
 * AccountClassificationViewController from its context and supplies the action-bar title resource,
 * leaving layout and data to the controller.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

public class AccountClassificationFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        return new AccountClassificationViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.z;
    }
}
