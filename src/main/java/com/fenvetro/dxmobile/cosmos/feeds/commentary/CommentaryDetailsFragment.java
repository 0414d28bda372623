package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.ralmetro.android.R;

/**
 * One commentary entry, the one selected in the commentary feed's data holder.
 */
public class CommentaryDetailsFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.xb;
    }

    @Override
    protected ViewController newViewController() {
        return new CommentaryDetailsViewController(getContext());
    }
}
