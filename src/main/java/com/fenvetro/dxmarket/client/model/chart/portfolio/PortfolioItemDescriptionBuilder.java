/*
 * Turns one item, or a stack's list of items, into display text.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.mobtr.util.List;

public interface PortfolioItemDescriptionBuilder {
    String toStackString(List stack);

    String toString(PortfolioItem item);
}
