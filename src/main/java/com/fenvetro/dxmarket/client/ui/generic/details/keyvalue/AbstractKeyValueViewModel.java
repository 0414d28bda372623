/*
 * Holds a row's lookup key and its title, given either as a string resource id or as literal text.
 * It also keeps the title TextView so the title can be changed later. The id constructor leaves
 * the text empty, and the text constructor leaves the id at -1, which adapters read as "use the
 * text".
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractKeyValueViewModel<T> implements KeyValueViewModel<T> {
    private final String key;
    private int titleId = -1;
    private String title = "";
    private TextView titleView;

    protected AbstractKeyValueViewModel(final int titleId, final String key) {
        this.titleId = titleId;
        this.key = key;
    }

    protected AbstractKeyValueViewModel(final String title, final String key) {
        this.title = title;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getTitleResId() {
        return titleId;
    }

    @Override
    public void initTitle(final TextView view) {
        this.titleView = view;
    }

    @Override
    public void initTitleIcon(final ImageView imageView) {
        // NOOP implementation.
    }

    @Override
    public void updateTitle(final CharSequence text) {
        // initTitle must run first, because the view is only stored there.
        this.titleView.setText(text);
    }
}
