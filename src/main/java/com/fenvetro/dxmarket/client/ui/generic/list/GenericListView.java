/*
 * List view that builds its own GenericListAdapter from a layout name resolved at runtime, can
 * install a pinned section header, and turns row clicks into typed click events. Each instance
 * owns a performer on which it is itself a listener; clicks and context menu requests are sent
 * through that performer, and events handed to onEvent are forwarded through it. A wrapper is
 * installed once as the real scroll listener, so the adapter's pinned header handling always runs
 * and setOnScrollListener only sets a second, external listener.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.android.PinnedHeaderListView;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ContextMenuRegistrationRequestEvent;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fullstory.FS;
import com.ralmetro.android.R;

/**
 * Simple list view with typed contents.
 *
 * @param <T>   Type of list objects.
 */

public abstract class GenericListView<T> extends PinnedHeaderListView implements UIEventPerformerHolder, UIEventListener {

    /**
     * Abstract base for click events that carry the clicked item; newUIListClickedEvent overrides
     * return concrete subclasses of it.
     */
    public static abstract class UIListClickedEvent<T> extends AbstractUIEvent {

        private final T item;



        public UIListClickedEvent(Object source, T item) {
            super(source);
            this.item = item;
        }

        public T getItemClicked() {
            return item;
        }
    }

    /**
     * Adds the section object of the clicked row, which onItemPressed looks up for
     * SectionedListView instances.
     */
    public static abstract class SectionedUIListClickedEvent<S, T> extends UIListClickedEvent<T> {

        private final S section;



        public SectionedUIListClickedEvent(Object source, S section, T item) {
            super(source, item);
            this.section = section;
        }

        public S getSection() {
            return section;
        }
    }

    /**
     * Installed once in the constructor as the real scroll listener and never replaced.
     */
    private final OnScrollListenerWrapper scrollListener = new OnScrollListenerWrapper();

    private final UIEventPerformer performer = new FifoUIEventPerformer();
    private final GenericListAdapter<T> listAdapter;

    private final DataHoldersCache dataHolders;

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    protected <DH extends DataHolder> DH getDataHolder(Class<? extends DH> holderClass) {
        return dataHolders.getHolder(holderClass);
    }

    protected abstract String getDefaultListItemLayoutName();

    protected String getDefaultSectionHeaderLayoutName() {
        return null;
    }

    protected int getDividerResource() {
        return R.drawable.list_divider;
    }

    @Override
    public GenericListAdapter<T> getAdapter() {
        return listAdapter;
    }

    public UIEventPerformer getPerformer() {
        return performer;
    }

    protected float getRequiredDividerHeight() {
        return getApp().getVendorFactory().getListDividerHeight();
    }

    /**
     * newAdapter and getDefaultListItemLayoutName run inside this constructor, before a subclass's
     * own field initialisers, so overrides must not depend on subclass fields. The header branch
     * sets the divider height to 0, but the divider setup at the end runs afterwards and sets the
     * height from getRequiredDividerHeight.
     */
    public GenericListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        listAdapter = newAdapter(UIUtils.getResourceId(context, getDefaultListItemLayoutName(), "layout"));
        setAdapter(listAdapter);

        setOnScrollListenerImpl(scrollListener);

        dataHolders = new DefaultDataHoldersCache(null, getPerformer());

        String sectionHeaderName = getDefaultSectionHeaderLayoutName();
        if (sectionHeaderName != null) {
            int headerId = UIUtils.getResourceId(context, sectionHeaderName, "layout");
            // Only a positive resource id installs the header; otherwise the list has none.
            if (headerId > 0) {
                View header = LayoutInflater.from(context).inflate(headerId, null);
                setPinnedHeaderView(header);
                setDividerHeight(0);
            }
        }
        performer.addListener(this);

        // Assign default OnItemPressedHandler
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemPressed(view, position);
            }
        });

        // Get divider from resource
        setDivider(FS.Resources_getDrawable(context.getResources(), getDividerResource()));
        setDividerHeight(UIUtils.dipToIntPixels(context, getRequiredDividerHeight()));
    }

    public abstract GenericListAdapter<T> newAdapter(int listItemId);

    /**
     * Returns null by default, so onItemPressed fires null unless a subclass overrides this.
     */
    protected UIListClickedEvent<T> newUIListClickedEvent(T item, int position) {
        return null;
    }

    /**
     * Events received from outside are sent on through this view's performer, with this view
     * passed as the forwarder.
     */
    public boolean onEvent(UIEvent event) {
        return getPerformer().forwardEvent(this, event);
    }

    /**
     * Default reaction on click at one item on list view.
     * @param view clicked item view
     * @param position position of the clicked item
     */
    protected void onItemPressed(View view, int position) {
        // For a SectionedListView the row's section is looked up first: if section 1 starts at
        // position 5, a click on row 7 sends sections[1] with the item at 7.
        T item = listAdapter.getItem(position);
        if (this instanceof SectionedListView) {
            GenericListAdapter<T> listAdapter = this.listAdapter;
            Object section = listAdapter.getSections()[listAdapter.getSectionForPosition(position)];
            getPerformer().fireEvent(((SectionedListView) this).newSectionedUIListClickedEvent(section, item, position));
        } else {
            getPerformer().fireEvent(newUIListClickedEvent(item, position));
        }
    }

    /**
     * Request to register views in views hierarchy as with context menu.
     */
    protected void requestContextMenuRegistration() {
        // Posting defers the request to the view's message queue, so it is sent after the current
        // call returns rather than from inside it.
        this.post(new Runnable() {

            @Override
            public void run() {
                getPerformer().forwardEvent(GenericListView.this, new ContextMenuRegistrationRequestEvent(GenericListView.this));
            }
        });
    }

    /**
     * Calls the superclass setter directly, bypassing the override below, which only stores an
     * external listener.
     */
    private void setOnScrollListenerImpl(OnScrollListener listener) {
        super.setOnScrollListener(listener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        // Leaves the wrapper in place; passing null removes only the external listener.
        scrollListener.externalScrollListener = onScrollListener;
    }

    private class OnScrollListenerWrapper implements OnScrollListener {

        OnScrollListener externalScrollListener;      // Set by external code
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The adapter sees each scroll first, then the external listener, if one is set.
            listAdapter.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            if (externalScrollListener != null) {
                externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            listAdapter.onScrollStateChanged(view, scrollState);
            if (externalScrollListener != null) {
                externalScrollListener.onScrollStateChanged(view, scrollState);
            }
        }
    }
}
