/*
 * Shows a fixed list of wrapped feed items in a RecyclerView and keeps exactly the tapped item
 * marked as selected. Each view holder reports taps to this adapter, which updates the wrappers'
 * selection, redraws and then forwards the id to the outer listener.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.OnItemSelectListener;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

public class BaseFeedListAdapter extends RecyclerView.Adapter<BaseFeedItemViewHolder> implements OnItemSelectListener<String> {
    private final OnItemSelectListener<String> listener;
    private final CosmosApplication app;

    /**
     * A private copy filled once in the constructor; later changes to the caller's list are not
     * seen.
     */
    private final List<BaseFeedListItemWrapper> feedList = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull BaseFeedItemViewHolder holder, int position) {
        holder.updateContent(feedList.get(position));
    }

    @NonNull
    @Override
    public BaseFeedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View baseView = inflater.inflate(R.layout.feed_list_item, parent, false);

        // Passes this adapter, not the outer listener, so every tap first goes through
        // onItemSelected and updates the selection.
        return new BaseFeedItemViewHolder(baseView, this, app);
    }

    @Override
    public void onItemSelected(String itemId) {
        // Selection is updated before the outer listener runs, so a listener reading the adapter
        // sees the new state.
        updateSelection(itemId);
        listener.onItemSelected(itemId);
    }

    public BaseFeedListAdapter(OnItemSelectListener<String> listener, CosmosApplication application, List<BaseFeedListItemWrapper> feedList) {
        this.listener = listener;
        this.app = application;
        this.feedList.addAll(feedList);
    }

    @Override
    public int getItemCount() {
        return feedList.size();
    }

    public void updateSelection(String itemId) {
        for (BaseFeedListItemWrapper wrapper : feedList) {
            // Every wrapper is reassigned, so the previous selection is cleared; an id matching no
            // item leaves nothing selected, and several items sharing the id would all be
            // selected.
            wrapper.setSelected(wrapper.getFeedListItem().getId().equals(itemId));
        }

        // The whole list is rebound because both the old and the new selected rows must be
        // redrawn.
        notifyDataSetChanged();
    }
}
