package com.fenvetro.dxmarket.client.model.chart.portfolio;

/**
 * Items are read by index; getItem may yield null for any index.
 */
public interface PortfolioDataSource {

    /**
     * Gets item by specified index
     *
     * @return <code>null</code> if not available
     */
    PortfolioItem getItem(int i);

    /**
     * @return size of data source
     */
    int getSize();
}
