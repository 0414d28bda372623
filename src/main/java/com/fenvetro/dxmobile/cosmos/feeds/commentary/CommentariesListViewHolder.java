/*
 * Commentary list view holder that always shows items from every source. It rebuilds the list
 * through sourceSelected(ALL) on creation and whenever the base class sees a feed data update. It
 * registers itself on the shared commentary data holder from DataHolderHelper and supplies the
 * commentary details fragment, container id and fragment tag.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedListViewHolder;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class CommentariesListViewHolder extends BaseFeedListViewHolder {

    public CommentariesListViewHolder(Context context, View content,
                               UIEventListener uiEventListener, FragmentManager childFragmentManager) {
        super(context, content, uiEventListener, childFragmentManager);
        initContentView(content);
        // Registration comes after the first load, so later change events reach the base class's
        // onEvent.
        getDataHolder().addListener(this);
    }

    @Override
    protected void applyDataUpdate() {
        String source = BaseFeedListViewHolder.ALL;
        sourceSelected(source);
    }

    @Override
    protected GenericFragment createDetailsFragment() {
        return new CommentaryDetailsFragment();
    }

    @Override
    protected int getDetailsContainerId() {
        return R.id.g6;
    }

    @Override
    protected String getDetailsFragmentTag() {
        // This tag is used both to find an existing details fragment and as the back stack entry
        // name.
        return "~CommentaryDetailsFragmentTag";
    }

    @Override
    protected CommentaryFeedDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateCommentaryFeedDataHolder(getApp());
    }

    @Override
    protected void initContentView(View view) {
        applyDataUpdate();
    }

}
