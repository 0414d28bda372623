/*
 * Overlays a pinned header on a PinnedHeaderListView inside a frame. The first child added is
 * taken as the list and given this wrapper as its callback. The list then passes its header view
 * here, where it is added at the top, and later reports vertical shifts that move the header as
 * the list scrolls. The current shift is kept so every layout pass can apply it again.
 */
package com.fenvetro.dxmarket.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Custom ViewGroup that can properly overlay the pinned header with the list contents when wrapped
 * around PinnedHeaderListView.
 */
public class PinnedHeaderListViewWrapper extends FrameLayout
        implements PinnedHeaderListView.PinnedHeaderStateCallback {

    private PinnedHeaderListView mListView;
    private View mHeaderView;
    /**
     * Offset in pixels now applied to the header. The list sends zero, or a negative value while
     * its first row's bottom is above the header's height.
     */
    private int mShift = 0;

    public PinnedHeaderListViewWrapper(Context context) {
        super(context);
        init();
    }

    public PinnedHeaderListViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderListViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setPinnedHeaderView(View pinnedHeaderView) {
        mHeaderView = pinnedHeaderView;
        android.widget.FrameLayout.LayoutParams params =
                new android.widget.FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        addView(pinnedHeaderView, params);
        // Configures the header at once for the current first visible row, so it shows the right
        // state before any scroll.
        mListView.configureHeaderView(mListView.getFirstVisiblePosition());
    }

    private void init() {
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewRemoved(View parent, View child) {
            }

            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only the first child is treated as the list. Adding the header later also fires
                // this listener, but it is skipped because the list is already set. The list calls
                // setPinnedHeaderView only if its header was set before the list was added here.
                if (mListView == null) {
                    mListView = (PinnedHeaderListView) child;
                    mListView.setPinnedHeaderStateCallback(PinnedHeaderListViewWrapper.this);
                }
            }
        });
    }

    public static PinnedHeaderListViewWrapper wrap(Context context, PinnedHeaderListView listView) {
        PinnedHeaderListViewWrapper wrapper = new PinnedHeaderListViewWrapper(context);
        wrapper.addView(listView);
        return wrapper;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // FrameLayout puts the header back at its top on every layout, so the saved shift is
            // applied again to keep a pushed-up header in place.
            mHeaderView.offsetTopAndBottom(mShift);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void shift(int dY) {
        // Offsets are relative, so only the difference from the previous shift is applied. For
        // example, going from -10 to -30 moves the header up by 20 pixels.
        mHeaderView.offsetTopAndBottom(dY - mShift);
        mShift = dY;
    }

}
