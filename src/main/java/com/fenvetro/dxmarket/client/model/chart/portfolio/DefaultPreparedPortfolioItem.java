/*
 * Wraps a prepared item with a y that can move: getY returns a current y that starts at the
 * constructor's y, shift moves it and raises the shifted flag, and restoreShifting clears the flag
 * and takes the original y back from the base class.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

public class DefaultPreparedPortfolioItem extends PreparedPortfolioItem {

    private boolean shifted;

    private int curY;
    /**
     * Kept apart from the current y: shift and restoreShifting never touch it, and it stays 0
     * until setExpandedY is called.
     */
    private int expandedY;

    public DefaultPreparedPortfolioItem(PortfolioItem value, int x, int y, int xIndex) {
        super(value, x, y, xIndex);

        curY = y;
    }

    public int getExpandedY() {
        return expandedY;
    }

    public int getY() {
        return curY;
    }

    public boolean isShifted() {
        return shifted;
    }

    public void restoreShifting() {
        shifted = false;

        curY = super.getY();
    }

    public void setExpandedY(int expandedY) {
        this.expandedY = expandedY;
    }

    public void shift(int newY) {
        shifted = true;

        curY = newY;
    }
}
