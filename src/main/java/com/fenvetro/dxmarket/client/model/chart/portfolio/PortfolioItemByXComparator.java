/*
 * Sorts prepared items by ascending original x, returning -1, 0 or 1. Items with the same x
 * compare as 0, and an element of any other type fails at the cast with a ClassCastException.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import java.util.Comparator;

public class PortfolioItemByXComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        PreparedPortfolioItem item1 = (PreparedPortfolioItem) o1;
        PreparedPortfolioItem item2 = (PreparedPortfolioItem) o2;

        if (item1.getX() > item2.getX()) {
            return 1;
        }
        if (item1.getX() < item2.getX()) {
            return -1;
        }
        return 0;
    }
}
