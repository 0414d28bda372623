/*
 * Draws the current-rate marker onto a horizontal price grid. The marker has up to three parts: a
 * value bubble to the right of the grid, an optional horizontal line across the grid, and an
 * optional description box placed at an offset taken from the metrics. Range, geometry, drawer and
 * metrics all come from the HorizontalGridContext. The rate is turned into a y pixel through the
 * grid's ValueRange. The bubble rectangle and label are returned even when the bubble is not
 * drawn. Nothing is drawn and null is returned when the range is not scaled properly, the rate is
 * NaN, or the rate maps above the top offset.
 */
package com.fenvetro.dxmarket.client.model.chart;

import android.content.Context;

import com.ralmetro.android.R;

public class ChartCoreExtention {

    /**
     * Returns the bubble's corner rectangle and label text so callers can lay out or hit-test the
     * bubble themselves.
     */
    public static ChartCore.CurrentRateData drawCurrentRate(Context context, HorizontalGridContext grid, double currentRate, boolean drawBubbleBox, boolean drawLine) {
        ValueRange valueRange = grid.getRange();
        if (!valueRange.scaledProperly()) {
            return null;
        }
        if (Double.isNaN(currentRate)) {
            return null;
        }

        int gridWidth = grid.getGridWidth();
        int gridHeight = grid.getGridHeight();

        int topOffset = grid.getTopOffset();

        int y = topOffset + valueRange.getYbyPrice(currentRate, gridHeight);

        // Only a point above the grid top is rejected; a y below the grid bottom still gets drawn.
        if (y < topOffset) {
            return null;
        }

        ChartMetrics metrics = grid.getMetrics();
        ChartGraphics drawer = grid.getDrawer();

        // The bubble sits past the right edge of the grid, shifted by the metrics' value offset.
        int x = gridWidth + metrics.getCurrentRateValueOffset();

        int lineX = metrics.getCurrentRateDescriptionOffset();
        int lineWidth = metrics.getCurrentRateLineWidth();

        String label = grid.getLabelText(currentRate);
        int textHeight = drawer.getStringHeight(label);
        int textWidth = drawer.getStringWidth(label);

        // getDimension returns a float in pixels; the cast truncates it.
        int currentPointToBoxGap = (int) context.getResources().getDimension(R.dimen.p);
        int currentPointToTextGap = (int) context.getResources().getDimension(R.dimen.o);

        // The box is the text height plus one box gap above and below, centred on y, and the text
        // width plus two text gaps. For example, with y 100, text height 20 and gap 4, the top is
        // 86 and the bottom is 114.
        ChartCore.CurrentRateData currentRateData = new ChartCore.CurrentRateData(
                x,
                y - textHeight / 2 - currentPointToBoxGap,
                x + textWidth + currentPointToTextGap * 2,
                y + textHeight / 2 + currentPointToBoxGap,
                label
        );
        if (drawBubbleBox) {
            drawer.setColor(metrics.getColorCurrentRateBackground());
            drawer.fillRect(currentRateData.getX0(), currentRateData.getY0(), currentRateData.getX1(), currentRateData.getY1());
            drawer.setColor(metrics.getColorCurrentRateFont());
            // The text y is the same as the box top, and the text is inset horizontally by one
            // text gap.
            drawer.drawString(x + currentPointToTextGap, y - textHeight / 2 - currentPointToBoxGap, label);
        }
        if (drawLine) {
            int lineColor = metrics.getColorCurrentRateBackground();
            grid.getDrawer().setColor(lineColor);
            if (metrics.isCurrentRateLineDashed()) {
                // The line runs only from x 0 to the grid width, so it stops short of the bubble
                // area.
                grid.getDrawer().drawDashedLine(0, y, gridWidth, y);
            } else {
                grid.getDrawer().drawLine(0, y, gridWidth, y);
            }
        }

        // The description is drawn whatever the drawBubbleBox and drawLine flags are.
        // getCurrentRateDescription must not return null here, because isEmpty is called on it.
        if (metrics.isCurrentRateLineShowLabel() && !metrics.getCurrentRateDescription().isEmpty()) {
            String description = metrics.getCurrentRateDescription();
            int descriptionTextHeight = drawer.getStringHeight(description);
            int descriptionTextWidth = drawer.getStringWidth(description);
            drawer.setColor(metrics.getColorCurrentRateBackground());
            // The outer rectangle is filled in the rate color first. The inner fill below is inset
            // by the line width in the chart background color, which leaves a border lineWidth
            // thick.
            drawer.fillRect(
                    lineX,
                    y - descriptionTextHeight / 2 - currentPointToBoxGap,
                    lineX + descriptionTextWidth + currentPointToTextGap * 2,
                    y + descriptionTextHeight / 2 + currentPointToBoxGap);
            drawer.setColor(metrics.getColorBackground());
            drawer.fillRect(
                    lineX + lineWidth, y - descriptionTextHeight / 2 - currentPointToBoxGap + lineWidth,
                    lineX + descriptionTextWidth + currentPointToTextGap * 2 - lineWidth, y + descriptionTextHeight / 2 + currentPointToBoxGap - lineWidth);
            drawer.setColor(metrics.getColorCurrentRateBackground());
            // The description text uses the rate color, the same as the border, over the
            // background-colored interior.
            drawer.drawString(lineX + currentPointToTextGap, y - descriptionTextHeight / 2 - currentPointToBoxGap, description);
        }

        return currentRateData;
    }

}
