/*
 * Spinner widget that stacks a ViewPagerTabs strip and a ViewPager of blank pages in the same
 * bounds: the tabs set the size and show titles, and the pager provides swiping. An adapter from a
 * SpinnerAdapterFactory pads the items with SHIFT pages at each end. When scrolling stops, an
 * internal page listener jumps back from padding pages, then forwards events to an optional
 * outside listener. A single tap opens a popup list of the items, and picking one moves the pager.
 * Public methods take item indices and add or remove the offset of 2.
 */
package com.fenvetro.dxmarket.client.ui.misc.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.viewpagertabs.ViewPagerTabs;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ics.IcsListPopupWindow;
import com.fullstory.FS;

import java.util.Arrays;
import java.util.List;

public class SlidingSpinner extends ViewGroup {
    private final GestureDetector detector;
    private final ViewPagerTabs tabs;
    private final ViewPager pager;

    private AbstractSpinnerViewPagerAdapter<?> adapter;
    private ViewPager.OnPageChangeListener additionalListener;

    /**
     * Attached through the tabs in setAdapterFactory, and it reads adapter, so an adapter must be
     * set first.
     */
    private final ViewPager.OnPageChangeListener listener = new OnPageChangeListenerImpl();

    private class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump below happens before the outside listener hears of the state change.
            int position = pager.getCurrentItem();
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Last real page: with 3 items the count is 7 and pages 2..4 are real, so page 1
                // jumps to 4 and page 5 jumps to 2, each showing the same title as the page it
                // leaves.
                int endPosition = adapter.getCount() - AbstractSpinnerViewPagerAdapter.SHIFT - 1;
                if  (position < AbstractSpinnerViewPagerAdapter.SHIFT) {
                    // false makes the jump immediate instead of animated.
                    pager.setCurrentItem(endPosition, false);
                } else if (position > endPosition) {
                    pager.setCurrentItem(AbstractSpinnerViewPagerAdapter.SHIFT, false);
                }
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                // Stops an enclosing parent from taking over a horizontal drag once it has
                // started.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (additionalListener != null) {
                additionalListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (additionalListener != null) {
                additionalListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only real pages are forwarded, as raw pager positions with the offset still
            // included; padding pages are dropped.
            if (position >= AbstractSpinnerViewPagerAdapter.SHIFT
                    && position <= adapter.getCount() - AbstractSpinnerViewPagerAdapter.SHIFT - 1) {
                if (additionalListener != null) {
                    additionalListener.onPageSelected(position);
                }
            }
        }

    }

    /**
     * Lists each item's title in the tap popup.
     */
    private static class PopupAdapter extends PopupListAdapter<AbstractSpinnerViewPagerAdapter.SlidingSpinnerItem<?>> {
        @Override
        protected String getItemTitle(AbstractSpinnerViewPagerAdapter.SlidingSpinnerItem<?> item) {
            return item.getTitle();
        }

        public PopupAdapter(Context context, List<? extends AbstractSpinnerViewPagerAdapter.SlidingSpinnerItem<?>> items) {
            super(context, items);
        }
    }

    public SlidingSpinner(final Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new ViewPagerTabs(context, attrs);
        tabs.setDisableOnTouch(true);
        pager = new ViewPager(context);

        // Only a confirmed single tap opens the popup, not a swipe.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                final IcsListPopupWindow window = new IcsListPopupWindow(context);
                window.setAnchorView(tabs);
                window.setBackgroundDrawable(FS.Resources_getDrawable(context.getResources(), getApp().getVendorFactory().getSpinnerPopupDrawableId()));
                window.setModal(true);
                // Raised by a quarter of the tabs' height and spans their middle two thirds: tabs
                // 600 wide give w 200, offset 100, width 400.
                window.setVerticalOffset(-tabs.getHeight() / 4);
                int w = tabs.getWidth() / 3;
                window.setHorizontalOffset(w / 2);
                window.setContentWidth(w * 2);
                window.setPromptPosition(0);
                window.setAdapter(new PopupAdapter(context, Arrays.asList(adapter.items())));
                window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list position is an item index; setCurrentItem adds the page offset.
                        setCurrentItem(position);
                        window.dismiss();
                    }
                });
                window.show();
                return true;
            }
        });
        // The pager is later in child order, so it is offered touches before the tabs.
        addView(tabs);
        addView(pager);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While disabled, every event is consumed here and reaches neither the detector nor the
        // children.
        if (!isEnabled()) {
            return true;
        }
        // The detector sees every event before the children do, so taps are detected even when the
        // pager also handles the event.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public int getCurrentItem() {
        // 2 equals SHIFT; turns a pager page into an item index, e.g. page 3 gives item 1.
        return pager.getCurrentItem() - 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only while disabled.
        return !isEnabled();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both children get the same rectangle at this view's origin, sized by the tabs'
        // measurement; l, t, r and b are not used.
        tabs.layout(0, 0, tabs.getMeasuredWidth(), tabs.getMeasuredHeight());
        pager.layout(0, 0, tabs.getMeasuredWidth(), tabs.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the tabs define the size; the pager gets exactly the same size
        if (tabs.isLayoutRequested()) {
            tabs.measure(widthMeasureSpec, heightMeasureSpec);
        }
        if (pager.isLayoutRequested()) {
            // Adding EXACTLY to a size builds the same exact spec as makeMeasureSpec for any size
            // that fits below the mode bits.
            pager.measure(MeasureSpec.EXACTLY + tabs.getMeasuredWidth(), MeasureSpec.EXACTLY + tabs.getMeasuredHeight());
        }
        setMeasuredDimension(tabs.getMeasuredWidth(), tabs.getMeasuredHeight());
    }

    public void setAdapterFactory(SpinnerAdapterFactory<?> spinnerAdapterFactory) {
        // Must run before touches, page events or taps, since the listener, the popup and getCount
        // all read adapter.
        pager.setAdapter(adapter = spinnerAdapterFactory.newAdapter(getContext()));

        tabs.setViewPager(pager);
        tabs.setAdditionalListener(listener);

        // setCurrentItem shifts the start position by 2 onto a real page.
        setCurrentItem(adapter.getStartPosition());
    }

    public void setCurrentItem(int currentItem) {
        // Adds the offset: item 0 becomes page 2.
        pager.setCurrentItem(currentItem + 2);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Propagated so both children match this view's state.
        pager.setEnabled(enabled);
        tabs.setEnabled(enabled);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Replaces any earlier listener; it gets every scroll event, but selections only for real
        // pages.
        this.additionalListener = listener;
    }

    private DXMarketApplication getApp() {
        // Assumes the application object is a DXMarketApplication; used for the popup's background
        // drawable id.
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    public interface SpinnerAdapterFactory<T> {
        AbstractSpinnerViewPagerAdapter<T> newAdapter(Context ctx);
    }
}
