/*
 * Carries the parameters for drawing one bubble. The drawing target, width, label height, gap and
 * colours are fixed at construction. Position, text, shape type and background are set again
 * before each bubble, so one instance serves a whole drawing pass.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;

class BubbleDescriptor {

    private final ChartGraphics drawer;
    private final int width;
    private final int labelHeight;
    private final int gapSize;
    private final int fontColor;
    private final int shadowColor;
    private final int lineColor;
    /**
     * Pixels by which the bubble's right edge is pulled left from the width minus three gaps.
     */
    private int widthShift;
    /**
     * Vertical centre of the bubble in pixels, with the grid's top offset already added.
     */
    private int y;
    private String description;
    /**
     * Selects the bubble shape; the drawer uses its position, order and mixed codes here.
     */
    private int type;
    private int bgColor;
    /**
     * A value of -1 means a plain fill. Any other value is the second gradient colour, paired with
     * bgColor.
     */
    private int bgColorGradient;

    BubbleDescriptor(ChartGraphics drawer, int width, int labelHeight, int gapSize, int fontColor, int shadowColor, int lineColor) {
        this.drawer = drawer;
        this.width = width;
        this.labelHeight = labelHeight;
        this.gapSize = gapSize;
        this.fontColor = fontColor;
        this.shadowColor = shadowColor;
        this.lineColor = lineColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgColorGradient() {
        return bgColorGradient;
    }

    public String getDescription() {
        return description;
    }

    public ChartGraphics getDrawer() {
        return drawer;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getGapSize() {
        return gapSize;
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getWidthShift() {
        return widthShift;
    }

    public int getY() {
        return y;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgColorGradient(int bgColorGradient) {
        this.bgColorGradient = bgColorGradient;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidthShift(int widthShift) {
        this.widthShift = widthShift;
    }

    public void setY(int y) {
        this.y = y;
    }
}
