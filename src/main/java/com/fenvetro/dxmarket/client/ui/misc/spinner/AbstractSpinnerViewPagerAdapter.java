/*
 * Pager adapter that pads a list of titled items with SHIFT extra pages on each side. The pager
 * can then swipe past either end and be moved back onto a matching real page. Subclasses supply
 * items(), and every page is a blank view.
 */
package com.fenvetro.dxmarket.client.ui.misc.spinner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.astuetz.viewpagertabs.AbstractViewPagerAdapter;

public abstract class AbstractSpinnerViewPagerAdapter<T> extends AbstractViewPagerAdapter {

    static final int SHIFT = 2;

    public AbstractSpinnerViewPagerAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getCount() {
        return items().length + (SHIFT * 2);
    }

    @Override
    public String getTitle(int position) {
        int length = items().length;
        // Wraps a padded page onto an item: with 3 items, pages 0..6 show the titles of items
        // 1,2,0,1,2,0,1. items() must not be empty, since a length of 0 divides by zero.
        int itemPosition = (position + length - SHIFT) % length;
        return items()[itemPosition].getTitle();
    }

    public T getValue(int position) {
        // Takes an item index, not a padded page index.
        return items()[position].getValue();
    }

    @Override
    protected View instantiateItemImpl(View container, int position) {
        // Each page is invisible, so the pager adds swiping but nothing visible.
        View v = new View(getContext());
        v.setBackgroundColor(Color.BLACK);
        v.setVisibility(View.INVISIBLE);
        return v;
    }

    protected abstract SlidingSpinnerItem<T>[] items();

    public static interface SlidingSpinnerItem<T> {
        String getTitle();
        T getValue();
    }

}
