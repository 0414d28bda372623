/*
 * Pairs a portfolio item with the point where it was placed and its x index. The fields are final,
 * so a subclass that moves an item keeps its own y and can still read the original through
 * super.getY.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

public class PreparedPortfolioItem {
    private final PortfolioItem value;
    /**
     * Original x of item.
     */
    private final int origX;
    /**
     * Original y of item.
     */
    private final int origY;
    private final int xIndex;

    public PreparedPortfolioItem(PortfolioItem value, int x, int y, int xIndex) {
        this.value = value;
        this.origX = x;
        this.origY = y;
        this.xIndex = xIndex;
    }

    public PortfolioItem getValue() {
        return value;
    }

    /**
     * Original x of item.
     */
    public int getX() {
        return origX;
    }

    public int getXIndex() {
        return xIndex;
    }

    /**
     * Original y of item.
     */
    public int getY() {
        return origY;
    }

    /**
     * Prints the item with its original coordinates, such as "item @ (10 ; 20)", even when a
     * subclass reports a shifted y.
     */
    public String toString() {
        final PortfolioItem v = getValue();
        return v + " @ (" + origX + " ; " + origY + ")";
    }
}
