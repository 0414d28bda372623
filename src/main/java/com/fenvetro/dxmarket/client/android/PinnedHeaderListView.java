package com.fenvetro.dxmarket.client.android;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that maintains a header pinned at the top of the list. The
 * pinned header can be pushed up and dissolved as needed.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * Lets an enclosing view own the header's placement; shift receives the header's vertical
     * offset, which is zero or negative.
     */
    interface PinnedHeaderStateCallback {
        void shift(int dY);
        void setPinnedHeaderView(View pinnedHeaderView);
    }

    /**
     * Adapter interface.  The list adapter must implement this interface.
     */
    public interface PinnedHeaderAdapter {

        /**
         * States of the pinned header.
         */
        static final int PINNED_HEADER_GONE = 0;
        static final int PINNED_HEADER_VISIBLE = 1;
        static final int PINNED_HEADER_PUSHED_UP = 2;

        boolean isShowHeaders();

        /**
         * This method should return one of the constants defined above
         * describing the current state of the header for the given list item.
         */
        int getPinnedHeaderState(int position);

        /**
         * Configures the pinned header to match the visible list items.
         * {@code alpha} is 255 when the header is fully shown and decreases
         * while the header is being pushed up.
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    private static final int MAX_ALPHA = 255;

    private View mHeaderView;
    private PinnedHeaderStateCallback mCallback;
    private ListAdapter mObservedAdapter;
    private final DataSetObserver mHeaderObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            configureHeaderView(getFirstVisiblePosition());
        }
    };

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Registered before super.setAdapter, so every data change re-applies the header state for
        // the first visible row.
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mHeaderObserver);
        }
        mObservedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mHeaderObserver);
        }
        super.setAdapter(adapter);
    }

    /**
     * Does nothing until setPinnedHeaderView has been called.
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null) {
            return;
        }

        // The adapter must implement PinnedHeaderAdapter, or this cast throws ClassCastException.
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) getAdapter();

        if (!adapter.isShowHeaders()){
            mHeaderView.setVisibility(GONE);
            return;
        }

        int state = adapter.getPinnedHeaderState(position);
        int alpha = MAX_ALPHA;
        int shift = 0;
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE: {
                mHeaderView.setVisibility(GONE);
                break;
            }

            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                // With no children laid out yet, the header keeps full alpha and no shift.
                if (getChildCount() > 0) {
                    int bottom = getChildAt(0).getBottom();
                    int headerHeight = mHeaderView.getHeight();
                    // Example: header 40 px, first row bottom at 10 gives shift -30 and alpha
                    // 255*10/40 = 63.
                    if (bottom < headerHeight) {
                        int visibleArea = bottom;
                        shift = bottom - headerHeight;
                        alpha = MAX_ALPHA * (headerHeight - (headerHeight - visibleArea)) / headerHeight;
                    }
                }
                /* Fall through */
            }
            // Pushed-up falls through with its computed alpha and shift; plain visible passes 255
            // and 0, which moves the header back to the top.
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE: {
                adapter.configurePinnedHeader(mHeaderView, position, alpha);
                if (mCallback != null) {
                    mCallback.shift(shift);
                }
                mHeaderView.setVisibility(VISIBLE);
                break;
            }
        }
    }

    /**
     * The header is handed over only if already set, so setPinnedHeaderView must run before this
     * for the callback to receive it.
     */
    void setPinnedHeaderStateCallback(PinnedHeaderStateCallback callback) {
        mCallback = callback;
        if (mHeaderView != null) {
            callback.setPinnedHeaderView(mHeaderView);
        }
    }

    /**
     * Only stores the view; a callback that is already set is not told.
     */
    public void setPinnedHeaderView(View header) {
        mHeaderView = header;
    }

}
