/*
 * Fragment for the commentary list: it supplies the action bar title and builds a
 * CommentaryListViewController with the activity's support fragment manager.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

public class CommentaryListFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.xb;
    }

    @Override
    protected ViewController newViewController() {
        // getActivity() must not be null at this point, so the fragment has to be attached when
        // the controller is created.
        return new CommentaryListViewController(getContext(), getActivity().getSupportFragmentManager());
    }
}
