/*
 * Groups prepared items into a vertical run: the first item sets from, and each added item is
 * appended and moves to to its own y. The expanded flag is only stored here; this class does not
 * read it.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.mobtr.util.ArrayList;

public class PortfolioItemsStack {

    private final int from;
    private final ArrayList items;
    private int to;
    private boolean expanded;

    public PortfolioItemsStack(PreparedPortfolioItem preparedPortfolioItem) {
        from = preparedPortfolioItem.getY();
        to = from;
        items = new ArrayList();
        items.add(preparedPortfolioItem);
    }

    public void add(PreparedPortfolioItem preparedPortfolioItem) {
        // to becomes the newest item's y, not the largest y seen, so from..to spans the group only
        // if items arrive in ascending y; for example, a stack started at 30 that then gets 50 and
        // 40 ends with to = 40.
        to = preparedPortfolioItem.getY();
        items.addElement(preparedPortfolioItem);
    }

    public int getFrom() {
        return from;
    }

    public ArrayList getItems() {
        return items;
    }

    public int getTo() {
        return to;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
