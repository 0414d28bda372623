/*
 * Maps each portfolio item to a pixel position on the chart and groups the items into stacks for
 * drawing. prepareStacks finds each item's candle by timestamp to get x, converts its price to y,
 * and sorts the items with the comparator. It then walks the sorted items, adding each to the
 * current stack unless checkIfNewStack says the item is too far from that stack's start. The
 * protected methods are hooks through which a subclass can change pricing, skipping, stacking and
 * sorting.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.dxmarket.client.model.chart.ChartCore;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.mobtr.util.ArrayList;

import java.util.Arrays;
import java.util.Comparator;

public class DefaultPortfolioProvider implements PortfolioProvider {
    private final PortfolioDataSource dataSource;

    public DefaultPortfolioProvider(PortfolioDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * With the default true, items whose y lies outside 0 to gridHeight are dropped before
     * stacking.
     */
    protected boolean skipIfWrongY() {
        return true;
    }

    /**
     * With the default false, items outside the visible candle range are still stacked.
     */
    protected boolean skipIfWrongX() {
        return false;
    }

    /**
     * An item starts a new stack when it lies more than bubbleHeight pixels below the stack's
     * from. With from 100 and bubbleHeight 20, y 120 joins the stack and y 121 starts a new one.
     */
    protected boolean checkIfNewStack(PortfolioItemsStack stack, PreparedPortfolioItem preparedItem, int bubbleHeight) {
        return preparedItem.getY() - stack.getFrom() > bubbleHeight;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    protected double resolvePrice(ChartDataSource source, int itemIndex, PortfolioItem item) {
        return item.getPrice();
    }

    protected PreparedPortfolioItem newPreparedItem(PortfolioItem value, int x, int y, int index) {
        return new DefaultPreparedPortfolioItem(value, x, y, index);
    }

    protected Comparator newComparator() {
        return new PortfolioItemByYComparator();
    }

    @Override
    public ArrayList prepareStacks(DrawChartContext ctx, HorizontalGridContext horizontalGridContext, int bubbleHeight) {
        ChartDataSource source = ctx.dataSource();
        int gridHeight = horizontalGridContext.getGridHeight();
        int size = dataSource.getSize();
        int candleWidth = horizontalGridContext.getCandleWidth();
        int[] hlw = ChartCore.getCandleMetrics(candleWidth);
        int width = hlw[0];
        int candleHalfWidth = hlw[1];

        PreparedPortfolioItem[] items = new PreparedPortfolioItem[size];
        int count = 0;
        for (int i = 0; i < size; i++) {
            PortfolioItem value = dataSource.getItem(i);
            // Null items are skipped, so count can end up below size, and only the first count
            // slots of the array are used.
            if (value == null) {
                continue;
            }
            // Candle timestamps are multiplied by 1000 before being compared with the item's
            // timestamp. x stays -1 when no candle matches, for example for an item at or before
            // the first candle's time.
            int x = -1;
            int j;
            for (j = 1; j < source.size(); j++) {
                long previuosCandleTimestamp = ((long) source.getTimestamp(j - 1)) * 1000l;
                long currentCandleTimestamp = ((long) source.getTimestamp(j)) * 1000l;

                if ((previuosCandleTimestamp < value.getTimestamp() && value.getTimestamp() <= currentCandleTimestamp)
                        || (j == source.size() - 1 && value.getTimestamp() > currentCandleTimestamp)) { // if this item is in range [first candle, last candle] or it is greater then last candle
                    // The item goes to the first candle whose time is not earlier than the item's
                    // while the previous candle's time is earlier, or to the last candle if the
                    // item is newer than all of them. That j is also passed to resolvePrice and
                    // stored on the item.
                    x = candleWidth * j + candleHalfWidth + width;
                    break;
                }
            }
            double price = resolvePrice(ctx.dataSource(), j, value);
            int y = ctx.getPriceRange().getYbyPrice(price, gridHeight);
            items[count++] = newPreparedItem(value, x, y, j);
        }
        Arrays.sort(items, 0, count, newComparator()); // order is important

        // Grouping compares each item only with the most recent stack, so it relies on the sorted
        // order.
        ArrayList stacks = new ArrayList(size);
        PortfolioItemsStack prevStack = null;
        for (int i = 0; i < count; i++) {
            PreparedPortfolioItem preparedItem = items[i];

            int y = preparedItem.getY();
            if ((y > gridHeight || y < 0) && skipIfWrongY()) {
                continue;
            }

            int x = preparedItem.getX();
            // The visible span runs from the x of candle firstIndex to the x of candle lastIndex,
            // using the same formula as the candle search above.
            if ((x < ctx.firstIndex() * candleWidth + candleHalfWidth + width || x > ctx.lastIndex() * candleWidth + candleHalfWidth + width) && skipIfWrongX()) {
                continue;
            }

            if (prevStack != null && !checkIfNewStack(prevStack, preparedItem, bubbleHeight)) {
                prevStack.add(preparedItem);
            } else {
                PortfolioItemsStack stack = new PortfolioItemsStack(preparedItem);
                stacks.add(stack);
                prevStack = stack;
            }
        }

        return stacks;
    }
}
