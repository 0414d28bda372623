/*
 * Integer-pixel drawing surface used by the chart code. The color is state: setColor is called
 * before each fill or string, and every later call uses it, as ChartCoreExtention does. Text size
 * is measured with getStringWidth and getStringHeight so boxes can be sized around labels before
 * drawing.
 */
package com.fenvetro.dxmarket.client.model.chart;

public interface ChartGraphics {

    public static final int TYPE_DRAW = 1;
    public static final int TYPE_FILL = 2;
    public static final int TYPE_GRADIENT = 3;

    void startDraw();
    void endDraw();

    void setColor(int rgb);
    void setGradient(int startRgb, int endRgb);

    /**
     * The rectangle is given by two corner points, and callers pass the far corner, not a width
     * and height.
     */
    void fillRect(int x0, int y0, int x1, int y1);

    void drawLine(int x0, int y0, int x1, int y1);
    /**
     * The coordinates are packed into one flat float array.
     */
    void drawLines(final float[] linesCoords);
    void drawDashedLine(final int sx, final int sy, final int ex, final int ey);

    void drawRect(int x0, int y0, int x1, int y1);

    void fillRoundedRect(int x0, int y0, int x1, int y1, int r);
    void drawRoundedRect(int x0, int y0, int x1, int y1, int r);

    void horizontalMixedRoundedRect(final int x1, final int y1, final int x2, final int y2, final int r1, final int r2);
    void reversedRoundedRect(final int x1, final int y1, final int x2, final int y2, final int r1, final int r2);

    /**
     * The parameters are named x, y, w, h, unlike the corner-pair form fillRect uses.
     */
    void fillGradientRoundedRect(int x, int y, int w, int h, int r);
    void fillGradientRect(int x0, int y0, int x1, int y1);

    void fillTriangle(int x0, int y0, int x1, int y1, int x2, int y2);
    void fillQuadrangle(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3);

    void drawString(int x0, int y0, String aString);

    int getStringWidth(String string);
    int getStringHeight(String string);

    /**
     * Shifts the origin for the coordinates passed to later calls.
     */
    void translate(int dx, int dy);

    int getWidth();
    int getHeight();

    boolean isDrawMultipleLinesSupported();
}
