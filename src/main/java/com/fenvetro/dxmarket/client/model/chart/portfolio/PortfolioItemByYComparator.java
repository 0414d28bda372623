/*
 * Sorts prepared items by ascending getY. For a DefaultPreparedPortfolioItem that is its current
 * y, which may be shifted, not its original y.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import java.util.Comparator;

public class PortfolioItemByYComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        PreparedPortfolioItem item1 = (PreparedPortfolioItem) o1;
        PreparedPortfolioItem item2 = (PreparedPortfolioItem) o2;

        if (item1.getY() > item2.getY()) {
            return 1;
        }
        if (item1.getY() < item2.getY()) {
            return -1;
        }
        return 0;
    }
}
