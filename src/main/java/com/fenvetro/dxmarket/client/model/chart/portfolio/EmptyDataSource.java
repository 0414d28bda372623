/*
 * A data source with no items: the size is zero and every index gives null.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

public class EmptyDataSource implements PortfolioDataSource {

    public PortfolioItem getItem(int i) {
        return null;
    }

    public int getSize() {
        return 0;
    }
}
