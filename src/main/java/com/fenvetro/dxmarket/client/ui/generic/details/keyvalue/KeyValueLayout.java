/*
 * LinearLayout that fills itself with one child per adapter model and can hide or show a row by
 * key. setAdapter clears rows from any earlier adapter and then adds each createView result in
 * index order with shared params. That order is why getIndexById can also serve as a child index.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralmetro.android.R;

public class KeyValueLayout extends LinearLayout {
    public KeyValueLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private KeyValueLayoutAdapter adapter;

    public KeyValueLayoutAdapter getAdapter() {
        return adapter;
    }

    public void hide(final String key) {
        // Unknown keys give -1 and are ignored; an adapter must be set before this is called.
        int index = adapter.getIndexById(key);
        if (index >= 0) {
            View view = getChildAt(index);
            view.setVisibility(GONE);
        }
    }

    protected LinearLayout.LayoutParams newLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin is one and a half times the dimension, truncated to whole pixels; for
        // example, 8 px becomes 12 and 5 px becomes 7.
        layoutParams.setMargins(0, 0, 0,
                (int) (getContext().getResources().getDimensionPixelSize(R.dimen.U) * 1.5));
        return layoutParams;
    }

    public void setAdapter(final KeyValueLayoutAdapter adapter) {
        if (this.adapter != null) {
            this.removeAllViews();
        }

        this.adapter = adapter;

        LinearLayout.LayoutParams layoutParams = newLayoutParams();

        for (int i = 0; i < this.adapter.getCount(); i++) {
            this.addView(this.adapter.createView(i), layoutParams);
        }
    }

    public void show(final String key) {
        int index = adapter.getIndexById(key);
        if (index >= 0) {
            View view = getChildAt(index);
            view.setVisibility(VISIBLE);
        }
    }
}
