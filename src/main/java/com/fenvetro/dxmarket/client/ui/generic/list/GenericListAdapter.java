/*
 * Renders a list of T from a swappable ListDataContainer, which also supplies the section index
 * behind inline and pinned section headers. getView inflates or recycles a row, fills its
 * GenericViewHolder from the item (and from its section and index when the holder supports them),
 * then binds the row's inline header. onScroll passes the first visible row to
 * PinnedHeaderListView.configureHeaderView, while getPinnedHeaderState and configurePinnedHeader
 * serve the pinned header itself. Holders get the constructor's listener directly; progress events
 * go through the adapter's own performer, to which that listener is added, and the data holder
 * cache is built on the same performer.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.android.PinnedHeaderListView;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndexedViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.SectionableViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;

import java.util.ArrayList;

/**
 * Simple list adapter with typed contents.
 *
 * @param <T>   Type of list objects.
 */

public abstract class GenericListAdapter<T> extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter, UIEventPerformerHolder {

    private final Context context;
    private final int listItemLayoutId;
    private final LayoutInflater inflater;
    /**
     * Given to every row holder and header holder created here, and also registered on the
     * performer.
     */
    private final UIEventListener listener;

    // SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter support of headers state change
    private boolean showHeaders = true;
    private final DataHoldersCache dataHolders;

    // Stub with empty content
    private ListDataContainer<T> currentContainer = new SimpleListDataContainer<T>(new ArrayList<T>());

    /**
     * Each adapter owns its performer, and events fired here reach the listener only because the
     * constructor adds it.
     */
    private final UIEventPerformer performer = new FifoUIEventPerformer();

    /**
     * Handler() binds to the constructing thread's Looper, so the adapter must be created on a
     * thread that has one, normally the UI thread.
     */
    private final Handler handler = new Handler();

    /**
     * The listener is registered before the data holder cache is built on the same performer, so
     * events the cache fires through it already have a receiver.
     */
    public GenericListAdapter(Context context, int listItemLayoutId, UIEventListener listener) {
        this.context = context;
        this.listItemLayoutId = listItemLayoutId;
        this.inflater = LayoutInflater.from(context);

        this.listener = listener;
        getPerformer().addListener(listener);

        this.dataHolders = new DefaultDataHoldersCache(null, getPerformer());
    }

    /**
     * Shows the inline header only on the first row of its section, when showHeaders is on and
     * visibleSection accepts the section. For example, with sections starting at 0 and 5, row 5
     * shows section 1's header and rows 6 to 9 hide theirs. Unlike configurePinnedHeader, this
     * method honours showHeaders.
     */
    private void bindSectionHeader(View itemView, int position) {
        final Object[] sections = getSections();
        // An empty list or no sections means there is nothing to index into, so the header is
        // hidden.
        if ((getCount() == 0) || (sections == null) || (sections.length == 0)) {
            // Recycled rows may still show a header from earlier data, so it is hidden explicitly.
            View staleHeader = itemView.findViewById(getHeaderViewId());
            if (staleHeader != null) {
                staleHeader.setVisibility(View.GONE);
            }
            return;
        }

        // If asked to render header for custom view then find header view by id and
        // ask adapter to configure it.
        View headerView = itemView.findViewById(getHeaderViewId());
        if (headerView == null) {
            return;
        }

        // Retrieve or create header view holder
        PinnedHeaderViewHolder holder = (PinnedHeaderViewHolder) headerView.getTag();
        if (holder == null) {
            holder = newHeaderViewHolder(context, headerView, listener);
            headerView.setTag(holder);
        }

        final int sectionNumber = getSectionForPosition(position);
        if (showHeaders && visibleSection(sections[sectionNumber]) && getPositionForSection(sectionNumber) == position) {
            holder.setSectionItem(sections[sectionNumber]);
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the pinned header to the section of position and passes alpha to setOpaque. It indexes
     * getSections() with no empty check, so it relies on sections existing, which
     * getPinnedHeaderState signals by not returning 0.
     */
    public void configurePinnedHeader(View headerView, int position, int alpha) {
        PinnedHeaderViewHolder holder = (PinnedHeaderViewHolder)headerView.getTag();
        if (holder == null) {
            holder = newHeaderViewHolder(context, headerView, listener);
            headerView.setTag(holder);
        }
        int sectionNumber = getSectionForPosition(position);
        holder.setSectionItem(getSections()[sectionNumber]);
        holder.setOpaque(alpha);
    }

    protected DXMarketApplication getApp() {
        // The cast throws ClassCastException unless the application object is a
        // DXMarketApplication.
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    protected final Context getContext() {
        return context;
    }

    public int getCount() {
        // Reports 0 after the container has been set to null.
        return currentContainer != null ? currentContainer.getItemList().size() : 0;
    }

    protected <DH extends DataHolder> DH getDataHolder(Class<? extends DH> holderClass) {
        return dataHolders.getHolder(holderClass);
    }

    protected Handler getHandler() {
        return handler;
    }

    protected int getHeaderViewId() {
        return 0;
    }

    public T getItem(int position) {
        return currentContainer.getItemList().get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items across moveItem or container
        // changes.
        return position;
    }

    public UIEventPerformer getPerformer() {
        return performer;
    }

    /**
     * Returns 0 when there is nothing to pin, 2 for the last row before the next section starts,
     * and 1 otherwise; a -1 from getPositionForSection is treated as there being no next section.
     * Example: with sections starting at 0 and 5, position 4 is in section 0, the next section
     * starts at 5, and 4 == 5 - 1 gives 2, while position 2 gives 1.
     */
    public int getPinnedHeaderState(int position) {
        final Object[] sections = getSections();
        if ((getCount() == 0) || (sections == null) || (sections.length == 0)) {
            // header gone
            return 0;
        }

        int section = getSectionForPosition(position) + 1;
        int startPosition = getPositionForSection(section);

        if (startPosition == -1) {
            // header visible
            return 1;
        }

        if (position == startPosition - 1) {
            // header pushed up by the next section
            return 2;
        }
        return 1;
    }

    public int getPositionForSection(int section) {
        return currentContainer.getPositionForSection(section);
    }

    public int getSectionForPosition(int position) {
        return currentContainer.getSectionForPosition(position);
    }

    public Object[] getSections() {
        return currentContainer.getSections();
    }

    /**
     * A row is inflated only when no recycled view is given, and its holder is cached in the tag,
     * so recycled rows must come from this adapter's layout. The holder receives its section and
     * index before setDataFromObject, so both are in place when it reads the item; the header is
     * bound last.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        GenericViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(listItemLayoutId, parent, false);
            holder = newViewHolder(context, convertView, listener);
            convertView.setTag(holder);
        } else {
            holder = (GenericViewHolder) convertView.getTag();
        }
        if (holder instanceof SectionableViewHolder) {
            int sectionNum = currentContainer.getSectionForPosition(position);
            ((SectionableViewHolder) holder).setDataFromSecton(currentContainer.getSections()[sectionNum]);
        }
        if (holder instanceof IndexedViewHolder) {
            ((IndexedViewHolder) holder).setCurrentIndex(position);
        }
        holder.setDataFromObject(item);
        bindSectionHeader(convertView, position);
        return convertView;
    }

    /**
     * Sends the hide counterpart of showProgress through the performer.
     */
    protected void hideProgress(IndicationType action) {
        getPerformer().fireEvent(new HideIndicationEvent(GenericListAdapter.this, action));
    }

    public boolean isShowHeaders() {
        return showHeaders;
    }

    /**
     * Simple support of drag'n drop. Moves the item at position from to position to.
     * Doesn't notify about dataset change.
     *
     * @param from current position of the item
     * @param to new position of the item
     */
    public void moveItem(int from, int to) {
        // remove runs before add, so to is an index into the shortened list: moving from 1 to 3 in
        // [a, b, c, d, e] gives [a, c, d, b, e]. The container's list is changed in place and must
        // be mutable.
        currentContainer.getItemList().add(to, currentContainer.getItemList().remove(from));
    }

    /**
     * Returns null by default, and both header binders use the result without a null check, so a
     * subclass that returns a real getHeaderViewId or uses a pinned header must override it.
     */
    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View headerView, UIEventListener listener) {
        return null;
    }

    /**
     * Factory method to new ViewHolder instance. Used to hold all elements of list View to reduce number of
     * time-consuming calls.
     *
     * @param context context of the list
     * @param view inflated list item view
     * @param listener listener for events of the holder
     * @return ViewHolder
     */
    protected abstract GenericViewHolder<? extends T> newViewHolder(Context context, View view, UIEventListener listener);

    /**
     * Keeps the pinned header in step with the first visible row; it does nothing for other list
     * types.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView)view).configureHeaderView(firstVisibleItem);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void setListDataContainer(ListDataContainer<T> currentContainer) {
        // Replaces the container as a whole and redraws the list.
        this.currentContainer = currentContainer;
        notifyDataSetChanged();
    }

    protected void setShowHeaders(boolean showHeaders) {
        this.showHeaders = showHeaders;
    }

    /**
     * Fires a ShowIndicationEvent with this adapter as source, which reaches the constructor's
     * listener through the performer.
     */
    protected void showProgress(IndicationType action) {
        getPerformer().fireEvent(new ShowIndicationEvent(GenericListAdapter.this, action));
    }

    /**
     * Hook that lets subclasses suppress the inline header of particular sections; the pinned
     * header does not consult it.
     */
    protected boolean visibleSection(Object section) {
        return true;
    }
}
