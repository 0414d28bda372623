/*
 * Single-choice list of trading instruments whose scroll bar and smooth scrolling come from
 * estimated row heights rather than from measured children. Each row is modelled as a base height
 * plus 36dp for every order and every position on its item, plus the divider height. The base is
 * taken from the visible children and cached once it is nonzero. The scroll-bar overrides and
 * smoothScrollToPosition all use calculateProperHeightOfTheView. Clicks are wrapped in an event
 * that only a CosmosUIEventProcessor handles.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class TradingInstrumentsListView extends GenericListView<TradingInstrumentItemTO> {

    /**
     * Pixel height added for each order or position sub-row, converted from 36dp once at
     * construction.
     */
    private final int subViewHeight;
    /**
     * Cached base row height without sub-rows; zero means not yet measured, so the next height
     * calculation measures it again.
     */
    private int viewHeight;

    public TradingInstrumentsListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setChoiceMode(CHOICE_MODE_SINGLE);
        subViewHeight = UIUtils.dipToIntPixels(context, 36.0f);
    }

    @Override
    public boolean awakenScrollBars() {
        return super.awakenScrollBars();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        // Extent is the average estimated row height: for example, 1000 px of estimated content
        // over 4 items gives 250.
        return ((getAdapter() == null) || (getAdapter().getCount() == 0)) ? 0 :
            (calculateProperHeightOfTheView() / getAdapter().getCount());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        if ((getAdapter() == null) || (getAdapter().getCount() == 0) || (getChildAt(0) == null)) {
            return 0;
        }
        // Offset is the estimated height of all rows above the first visible one, plus how far
        // that child sits above the top; its top is zero or negative, so subtracting it adds that
        // amount.
        return calculateProperHeightOfTheView(0, getFirstVisiblePosition()) - getChildAt(0).getTop();
    }

    @Override
    protected int computeVerticalScrollRange() {
        // Range is the total height minus the visible area plus the extent, so range minus extent
        // equals the distance that can actually be scrolled.
        return calculateProperHeightOfTheView() - (getHeight() - getPaddingBottom()) + computeVerticalScrollExtent();
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "my_trading_list_item";
    }

    @Override
    protected float getRequiredDividerHeight() {
        return 0.0f;
    }

    @Override
    public GenericListAdapter<TradingInstrumentItemTO> newAdapter(int appearance) {
        return new TradingInstrumentsListAdapter(getContext(), appearance, this);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        int newPosition;
        if (getChildCount() == 0 || getAdapter() == null) {
            return;
        }
        // Target below the window: scroll down by the estimated height from the first visible row
        // to the target, corrected by the first child's top. For example, first visible row 3,
        // target 10, rows of 50 px and top -20 give 7*50-20 = 330.
        if (position > getLastVisiblePosition()) {
            newPosition = calculateProperHeightOfTheView(getFirstVisiblePosition(), position) + getChildAt(0).getTop();
        } else if (position >= getFirstVisiblePosition()) {
            return;
        } else {
            // Target above the window: the distance is negative, giving an upward scroll.
            newPosition = (-calculateProperHeightOfTheView(position, getFirstVisiblePosition())) + getChildAt(0).getTop();
        }
        // Each startHeavyUI(1L) is paired with stopHeavyUI(1L), posted for 1010 ms, just after the
        // 1000 ms scroll finishes.
        DXMarketApplication.startHeavyUI(1L);
        smoothScrollBy(newPosition, 1000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                DXMarketApplication.stopHeavyUI(1L);
            }
        }, 1010L);
    }

    /**
     * Estimated height of every row; with no adapter it falls back to the view's current height.
     */
    public int calculateProperHeightOfTheView() {
        if (getAdapter() == null) {
            return getHeight();
        }
        return calculateProperHeightOfTheView(0, getAdapter().getCount());
    }

    @Override
    protected UIListClickedEvent<TradingInstrumentItemTO> newUIListClickedEvent(TradingInstrumentItemTO event,
                    int position) {
        return new MyTradingListClickedEvent(TradingInstrumentsListView.class, event);
    }

    /**
     * Sums the estimated heights of items in the half-open range [fromPosition, toPosition).
     */
    private int calculateProperHeightOfTheView(int fromPosition, int toPosition) {
        if (viewHeight == 0) {
            // Each pass overwrites viewHeight, so the last visible child sets the base: its
            // measured height minus 36dp for each of its orders and positions.
            for (int i = getFirstVisiblePosition(); i <= getLastVisiblePosition(); i++) {
                TradingInstrumentItemTO tradingInstrumentItemTO =
                    getAdapter().getItem(i);
                // single view without additional views (without orders and positions)
                viewHeight =
                    getChildAt(i - getFirstVisiblePosition()).getMeasuredHeight() -
                        (tradingInstrumentItemTO.getOrders().size() +
                            tradingInstrumentItemTO.getPositions().size()) *
                            subViewHeight;
            }
        }
        int result = 0;
        for (int i = fromPosition; i < toPosition; i++) {
            TradingInstrumentItemTO tradingInstrumentItemTO =
                getAdapter().getItem(i);
            // For example, base 48, 2 orders, 1 position, sub-row 36 and divider 0 give 48+72+36 =
            // 156 px.
            result +=
                viewHeight + tradingInstrumentItemTO.getOrders().size() * subViewHeight +
                    tradingInstrumentItemTO.getPositions().size() * subViewHeight + getDividerHeight();
        }
        return result;

    }

    /**
     * processBy returns false for any processor that is not a CosmosUIEventProcessor.
     */
    public class MyTradingListClickedEvent extends UIListClickedEvent<TradingInstrumentItemTO> {

        public MyTradingListClickedEvent(Object source, TradingInstrumentItemTO item) {
            super(source, item);
        }

        @Override
        public boolean processBy(UIEventProcessor processor) {
            return (processor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) processor).process(this);
        }
    }
}
