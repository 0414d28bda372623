/*
 * Fragment for the elective-professional last page. It builds an
 * ElectiveProfessionalLastPageViewController, sets the same action-bar title as the description
 * fragment, and closes itself when a MarketsCloseScreenEvent arrives.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.ralmetro.android.R;

public class ElectiveProfessionalLastPageFragment extends ViewControllerFragment {

    @Override
    protected ViewController newViewController() {
        return new ElectiveProfessionalLastPageViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.zv;
    }

    /**
     * The fragment's own processor sees each event first. A MarketsCloseScreenEvent becomes a
     * CloseFragmentEvent for this fragment, and returning true keeps the superclass from also
     * handling it; other events fall through to ViewControllerFragment.onEvent.
     */
    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(MarketsCloseScreenEvent event) {
            getPerformer().fireEvent(new CloseFragmentEvent(ElectiveProfessionalLastPageFragment.this, true));
            return true;
        }
    };

    @Override
    public boolean onEvent(UIEvent e) {
        return e.processBy(processor) || super.onEvent(e);
    }
}
