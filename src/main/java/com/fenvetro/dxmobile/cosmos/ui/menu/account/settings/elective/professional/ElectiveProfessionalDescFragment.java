/*
 * Fragment shell for the elective-professional description screen: it creates an
 * ElectiveProfessionalDescViewController and supplies the action-bar title, the same resource that
 * ElectiveProfessionalLastPageFragment uses.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

public class ElectiveProfessionalDescFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        return new ElectiveProfessionalDescViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.zv;
    }
}
