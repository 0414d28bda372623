/*
 * Base class for list views of feed items. The constructor gives the recycler view a linear layout
 * and then hands the rest of the setup to the subclass through initContentView. Choosing a source
 * rebuilds the adapter from the data holder, using either all data or one source's list with each
 * item wrapped. A "feed_data_updated" change event calls the subclass's applyDataUpdate. Selecting
 * an item stores its id in the data holder and fires an event to open a new details fragment,
 * while the tablet path places the details fragment itself through the fragment manager.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.OnItemSelectListener;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFeedListViewHolder
        extends SimpleViewHolder
        implements OnItemSelectListener<String>{
    /**
     * Marker source key: sourceSelected treats it as every source rather than as a key into the
     * data map.
     */
    public static final String ALL = ".ALL";
    protected final RecyclerView feedRecyclerView;
    protected final FragmentManager fragmentManager;
    protected final boolean isTablet;

    public BaseFeedListViewHolder(Context context,
                                  View content,
                                  UIEventListener uiEventListener,
                                  FragmentManager fragmentManager) {
        super(context, content, uiEventListener);
        this.fragmentManager = fragmentManager;
        feedRecyclerView = content.findViewById(R.id.ua);
        isTablet = context.getResources().getBoolean(R.bool.f);
        // This runs inside the base constructor, so a subclass's initContentView executes before
        // that subclass's own constructor body, and any fields it assigns there are still unset.
        initBaseContentView(content);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private void initBaseContentView(View view) {
        feedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initContentView(view);
    }

    protected abstract void initContentView(View view);

    @Override
    public void onItemSelected(String id) {
        // The id is stored in the data holder before the event fires. Each selection creates a
        // fresh details fragment instance, and the performer decides where the event goes.
        getDataHolder().setCurrentItemId(id);
        getPerformer().fireEvent(new OpenFragmentEvent(this).setFragment(createDetailsFragment()));
    }

    protected abstract int getDetailsContainerId();

    protected abstract String getDetailsFragmentTag();

    protected abstract BaseFeedDataHolder getDataHolder();

    protected abstract GenericFragment createDetailsFragment();

    /**
     * If nothing is selected yet and the list is not empty, the first item becomes the selection
     * and is saved. For example, with items [a, b] and an empty current id, a is selected. A
     * fragment already registered under the details tag is reused, otherwise a new one is created.
     * Replace and addToBackStack use the same tag for the details container. With an empty list
     * and no stored id, updateSelection receives that empty id unchanged.
     */
    protected void initTabletContentView(BaseFeedListAdapter baseFeedListAdapter, List<BaseFeedListItemWrapper> feedListItemWrappers){
        String selectedId = getDataHolder().getCurrentItemId();
        if (TextUtils.isEmpty(selectedId) && !feedListItemWrappers.isEmpty()) {
            selectedId = feedListItemWrappers.get(0).getFeedListItem().getId();
            getDataHolder().setCurrentItemId(selectedId);
        }
        baseFeedListAdapter.updateSelection(selectedId);
        GenericFragment detailsFragment = (GenericFragment)
                fragmentManager.findFragmentByTag(getDetailsFragmentTag());
        if (detailsFragment == null) {
            detailsFragment = createDetailsFragment();
        }
        // Applied to both a reused fragment and a newly created one.
        detailsFragment.setActivityAsListener(true);
        fragmentManager.beginTransaction()
                .replace(getDetailsContainerId(), detailsFragment,getDetailsFragmentTag())
                .addToBackStack(getDetailsFragmentTag())
                .commit();
    }

    protected abstract void applyDataUpdate();

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            final DataHolderChangedEvent dataHolderChangedEvent = (DataHolderChangedEvent) event;
            // The name match ignores case. Any other event falls through to super.onEvent so the
            // base handling still runs.
            if ("feed_data_updated".equalsIgnoreCase(dataHolderChangedEvent.getDataName())) {
                applyDataUpdate();
                return true;
            }
        }
        return super.onEvent(event);
    }

    protected void sourceSelected(String source){
        final List<BaseFeedListItemWrapper> list;
        if(ALL.equals(source)){
            list = wrapModelItems(getDataHolder().getAllData());
        }else{
            // When the map has no list for this source, the null result becomes an empty list in
            // wrapModelItems, so the adapter shows no rows.
            list = wrapModelItems(getDataHolder().getDataMap().get(source));
        }
        // A new adapter replaces the old one on every call instead of updating it in place.
        final BaseFeedListAdapter feedListAdapter = new BaseFeedListAdapter(this, getApp(), list);
        feedRecyclerView.setAdapter(feedListAdapter);
    }

    /**
     * A null input gives an empty list. Otherwise items keep their order, with one wrapper per
     * model.
     */
    protected List<BaseFeedListItemWrapper> wrapModelItems(List<FeedListItemModel> feedListItems) {
        List<BaseFeedListItemWrapper> result = new ArrayList<>();
        if (feedListItems != null) {
            for (FeedListItemModel item : feedListItems) {
                result.add(new BaseFeedListItemWrapper(item));
            }
        }
        return result;
    }

}
