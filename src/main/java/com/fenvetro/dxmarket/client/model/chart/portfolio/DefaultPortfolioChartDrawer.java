/*
 * Draws the portfolio overlay on the price grid from stacks of items grouped by price. A first
 * pass draws a dashed line for each item and finds the shifted item. A second pass draws one
 * bubble per collapsed stack, and a third draws the shifted item's bubble, labelled with the price
 * at its current height. A fourth pass lays out the items of an expanded stack one above the
 * other. Every bubble goes through drawBubble with one shared BubbleDescriptor, which is reset
 * before each call.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.dxmarket.client.model.chart.ValueRange;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.ArrayListCLDC;

public class DefaultPortfolioChartDrawer implements PortfolioChartDrawer {

    /**
     * Shape codes passed to drawBubble. A stack holding both orders and positions uses the mixed
     * shape.
     */
    private static final int BUBBLE_POSITION = 1;
    private static final int BUBBLE_ORDER = 2;
    private static final int BUBBLE_MIX = 3;

    @Override
    public boolean isChartCoordinates() {
        return false;
    }

    @Override
    public void drawPortfolio(HorizontalGridContext ctx, ArrayList stacks, PortfolioItemDescriptionBuilder descriptionHelper) {
        ValueRange range = ctx.getRange();

        // Nothing at all is drawn unless the range reports that it is scaled properly.
        if (range.scaledProperly()) {
            int offset = ctx.getTopOffset();

            ChartMetrics metrics = ctx.getMetrics();

            int directionDownColor = metrics.getPortfolioDirectionDownColor();
            int directionUpColor = metrics.getPortfolioDirectionUpColor();

            int borderColor = metrics.getPortfolioBubbleContourColor();
            int shadowColor = metrics.getPortfolioBubbleShadowColor();

            int bubbleDownColor = metrics.getPortfolioBubbleBackgroundDownColor();
            int bubbleUpColor = metrics.getPortfolioBubbleBackgroundUpColor();

            int fontColor = metrics.getPortfolioFontColor();
            int bubbleGap = metrics.getPortfolioBubbleGapPixels();

            ChartGraphics drawer = ctx.getDrawer();

            int gridHeight = ctx.getGridHeight();
            // Label height is the same for all labels, so we calculate it once and use it in all label drawing helper methods
            int labelHeight = drawer.getStringHeight("0.00") * 2;
            // One pixel is taken off the grid width. This value is both the dashed line's start x
            // and the bubble descriptor's width.
            int gridWidth = ctx.getGridWidth() - 1;

            BubbleDescriptor bubbleDescriptor = new BubbleDescriptor(drawer, gridWidth, labelHeight, bubbleGap, fontColor, shadowColor, borderColor);

            PreparedPortfolioItem shiftedItem = null;
            PortfolioItemsStack shiftedStack = null;

            // first pass draws dotted lines and detect shifted item
            for (int i = 0; i < stacks.size(); i++) {
                PortfolioItemsStack stack = (PortfolioItemsStack) stacks.get(i);
                int size = stack.getItems().size();
                for (int j = 0; j < size; j++) {
                    DefaultPreparedPortfolioItem preparedItem = (DefaultPreparedPortfolioItem) stack.getItems().get(j);
                    if (preparedItem.isShifted()) {
                        // If several items are shifted, the last one met in stack order wins.
                        shiftedItem = preparedItem;
                        shiftedStack = stack;
                    }
                    // direction 1 is up
                    int portfolioItemColor = preparedItem.getValue().getDirection() == 1 ? directionUpColor : directionDownColor;

                    drawer.setColor(portfolioItemColor);
                    // The line's y is clamped to the range 0 to gridHeight, so items priced off
                    // the grid still draw at its edge; for example, y -15 draws at 0.
                    int desirableY = Math.max(0, Math.min(preparedItem.getY(), gridHeight));
                    drawer.drawDashedLine(gridWidth, desirableY + offset, 0, desirableY + offset);
                }
            }

            // second pass for stacks itself
            int prevY = Integer.MIN_VALUE;
            // prevY starts at Integer.MIN_VALUE so that the first bubble is never pushed down.
            // After that, each bubble is kept at least one label height plus one gap below the
            // previous one.
            for (int i = 0; i < stacks.size(); i++) {
                PortfolioItemsStack stack = (PortfolioItemsStack) stacks.get(i);
                ArrayListCLDC items = stack.getItems();
                int size = items.size();
                // Expanded stacks are left to the fourth pass, except the one holding the shifted
                // item, which keeps its collapsed bubble. A stack whose only item is the shifted
                // one is left to the third pass.
                if ((shiftedStack != stack && stack.isExpanded()) || (shiftedStack == stack && size == 1)) {
                    continue;
                }

                // The bubble sits at the middle of the stack's span. With labelHeight 20, gap 4
                // and the previous bubble at 100, a stack centred at 110 is pushed down to 124.
                int y = (stack.getFrom() + stack.getTo()) / 2 + offset;
                int minY = prevY + labelHeight + bubbleGap;
                if (minY > y) {
                    y = minY;
                }

                // The description is the item's own text while only one non-shifted item has been
                // seen. It switches to the stack count once a second one is found.
                String value = null;
                int bgColor = -1;
                int bgColorGradient = -1;
                for (int j = 0; j < size; j++) {
                    PreparedPortfolioItem pi = (PreparedPortfolioItem) items.get(j);
                    if (pi == shiftedItem) continue;

                    if (value == null) {
                        value = descriptionHelper.toString(pi.getValue());
                    } else {
                        value = descriptionHelper.toStackString(items);
                        break;
                    }
                }

                // If all items share one direction, the bubble gets that direction's colour with
                // no gradient. Mixed directions give the up colour with a gradient to the down
                // colour.
                int direction = -1;
                for (int j = 0; j < size; j++) {
                    PreparedPortfolioItem pi = (PreparedPortfolioItem) items.get(j);
                    if (pi == shiftedItem) continue;

                    if (direction == -1) {
                        direction = pi.getValue().getDirection();
                        bgColor = direction == 1 ? bubbleUpColor : bubbleDownColor;
                        bgColorGradient = -1;
                    } else if (direction != pi.getValue().getDirection()) {
                        bgColor = bubbleUpColor;
                        bgColorGradient = bubbleDownColor;
                        break;
                    }
                }

                // The shape is the common bubble type of the non-shifted items, or the mixed shape
                // if their types differ.
                int mixed = -1;
                for (int j = 0; j < size; j++) {
                    PreparedPortfolioItem pi = (PreparedPortfolioItem) items.get(j);
                    if (pi == shiftedItem) continue;

                    if (mixed == -1) {
                        mixed = getBubbleType(pi.getValue());
                    } else if (mixed != getBubbleType(pi.getValue())) {
                        mixed = BUBBLE_MIX;
                        break;
                    }
                }

                bubbleDescriptor.setType(mixed);
                bubbleDescriptor.setBgColor(bgColor);
                bubbleDescriptor.setBgColorGradient(bgColorGradient);
                bubbleDescriptor.setDescription(value);
                bubbleDescriptor.setWidthShift(0);
                bubbleDescriptor.setY(y);
                drawBubble(bubbleDescriptor);

                prevY = y;
            }

            // third pass for shifted item
            if (shiftedItem != null) {
                PortfolioItem portfolioItem = shiftedItem.getValue();
                int type = getBubbleType(portfolioItem);
                int bgColor = portfolioItem.getDirection() == 1 ? bubbleUpColor : bubbleDownColor;
                // The label is the price at the clamped height, passed through LongDecimal.compose
                // with the instrument precision and then formatted.
                String value = LongDecimal.toString(LongDecimal.compose(range.getPriceByY(Math.max(0, Math.min(shiftedItem.getY(), gridHeight)), gridHeight), ctx.getSource().getInstrumentPrecision(), ctx.getSource().getInstrumentPrecision()));

                bubbleDescriptor.setType(type);
                bubbleDescriptor.setBgColor(bgColor);
                bubbleDescriptor.setBgColorGradient(-1);
                bubbleDescriptor.setDescription(value);
                // Half the grid width pulls this bubble left, away from the stack bubbles near the
                // right edge.
                bubbleDescriptor.setWidthShift(gridWidth / 2);
                bubbleDescriptor.setY(Math.max(0, Math.min(shiftedItem.getY(), gridHeight)) + offset);
                drawBubble(bubbleDescriptor);
            }

            // forth pass expanded stacks
            for (int i = 0; i < stacks.size(); i++) {
                PortfolioItemsStack stack = (PortfolioItemsStack) stacks.get(i);
                if (!stack.isExpanded()) continue;

                ArrayListCLDC items = stack.getItems();
                int size = items.size();
                // Only expanded stacks with at least two items are laid out here.
                if (size <= 1) continue;

                int step = bubbleGap + labelHeight;
                // Items are spread step pixels apart around the stack's middle. With step 24 and
                // three items, startY is the middle plus 24, and the items land at the middle plus
                // 24, the middle, and the middle minus 24.
                int startY = (stack.getFrom() + stack.getTo()) / 2 + offset + (step * (size - 1)) / 2;
                // The column is kept inside the grid: the bottom bubble goes no lower than
                // gridHeight plus offset, and the top one no higher than offset.
                if (startY > gridHeight + offset) {
                    startY = gridHeight + offset;
                } else if ((startY - (step * (size - 1))) < offset) {
                    startY = (step * (size - 1)) + offset;
                }
                // The last item goes lowest and each earlier item one step higher. setExpandedY
                // records the drawn position on the item.
                for (int j = size - 1; j >= 0; j--, startY -= step) {
                    DefaultPreparedPortfolioItem pi = (DefaultPreparedPortfolioItem) items.get(j);
                    pi.setExpandedY(startY);

                    PortfolioItem value = pi.getValue();
                    int portfolioItemColor = value.getDirection() == 1 ? bubbleUpColor : bubbleDownColor;

                    String desc = descriptionHelper.toString(value);

                    bubbleDescriptor.setType(getBubbleType(value));
                    bubbleDescriptor.setBgColor(portfolioItemColor);
                    bubbleDescriptor.setBgColorGradient(-1);
                    bubbleDescriptor.setDescription(desc);
                    // A fixed 30-pixel shift pulls these bubbles left of the collapsed stack
                    // bubbles.
                    bubbleDescriptor.setWidthShift(30);
                    bubbleDescriptor.setY(startY);
                    drawBubble(bubbleDescriptor);
                }

                // The method returns after the first expanded stack it draws, so at most one stack
                // is laid out per call.
                return;
            }
        }
    }

    // item type 1 is an order, 2 is a position
    private static int getBubbleType(PortfolioItem item) {
        switch (item.getType()) {
            case 1:
                return BUBBLE_ORDER;
            case 2:
                return BUBBLE_POSITION;
        }

        throw new IllegalArgumentException("No such item type = " + item.getType());
    }

    // Atomic method for drawing any bubble. All parameters are present in descriptor
    private static void drawBubble(BubbleDescriptor descriptor) {
        ChartGraphics drawer = descriptor.getDrawer();
        int shadowColor = descriptor.getShadowColor();
        int bgColorGradient = descriptor.getBgColorGradient();
        int bgColor = descriptor.getBgColor();
        int lineColor = descriptor.getLineColor();
        int bubbleGap = descriptor.getGapSize();
        int labelHeight = descriptor.getLabelHeight();

        // Geometry example: width 300, gap 4, no shift, label height 20 and text 50 pixels wide
        // give radius 4, right 288, textRight 238 and left 222, with top at y minus 10 and bottom
        // at y plus 10.
        int radius = labelHeight / 5;

        int stringWidth = drawer.getStringWidth(descriptor.getDescription());

        int right = descriptor.getWidth() - 3 * bubbleGap - descriptor.getWidthShift();
        int top = descriptor.getY() - labelHeight / 2;
        int bottom = top + labelHeight;
        int textRight = right - stringWidth;
        int left = textRight - 2 * bubbleGap - radius * 2;

        // Each shape paints a shadow one pixel lower, then the fill, then the contour. For the
        // reversed and mixed shapes, the first argument is 1 for the shadow and contour passes, 2
        // for a plain fill and 3 for a gradient fill prepared by setGradient.
        switch (descriptor.getType()) {
            case BUBBLE_POSITION:
                drawer.setColor(shadowColor);
                drawer.reversedRoundedRect(1, left, top + 1, right, bottom + 1, radius);
                drawer.setColor(bgColor);
                if (bgColorGradient != -1) {
                    drawer.setGradient(bgColor, bgColorGradient);

                    drawer.reversedRoundedRect(3, left, top, right, bottom, radius);
                } else {
                    drawer.reversedRoundedRect(2, left, top, right, bottom, radius);
                }
                drawer.setColor(lineColor);
                drawer.reversedRoundedRect(1, left, top, right, bottom, radius);
                break;
            case BUBBLE_ORDER:
                drawer.setColor(shadowColor);
                drawer.fillRoundedRect(left, top + 1, right, bottom + 1, radius);
                if (bgColorGradient != -1) {
                    drawer.setGradient(bgColor, bgColorGradient);
                    drawer.fillGradientRoundedRect(left, top, right, bottom, radius);
                } else {
                    drawer.setColor(bgColor);
                    drawer.fillRoundedRect(left, top, right, bottom, radius);
                }
                drawer.setColor(lineColor);
                drawer.drawRoundedRect(left, top, right, bottom, radius);
                break;
            case BUBBLE_MIX:
                drawer.setColor(shadowColor);
                drawer.horizontalMixedRoundedRect(1, left, top + 1, right, bottom + 1, radius);
                drawer.setColor(bgColor);
                int mode;
                if (bgColorGradient != -1) {
                    drawer.setGradient(bgColor, bgColorGradient);
                    mode = 3;
                } else {
                    mode = 2;
                }
                drawer.horizontalMixedRoundedRect(mode, left, top, right, bottom, radius);
                drawer.setColor(lineColor);
                drawer.horizontalMixedRoundedRect(1, left, top, right, bottom, radius);
                break;
        }

        drawer.setColor(descriptor.getFontColor());

        // The text starts radius plus gap to the left of textRight and half a gap below the top;
        // in the example above, that is x 230.
        drawer.drawString(textRight - radius - bubbleGap, top + (bubbleGap / 2), descriptor.getDescription());
    }
}
