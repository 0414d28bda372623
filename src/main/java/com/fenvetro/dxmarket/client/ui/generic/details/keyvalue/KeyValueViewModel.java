/*
 * One key-value row: a lookup key, a title given as resource id or text, setup hooks for the title
 * and icon views, and a value view updated with a typed value.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface KeyValueViewModel<T> {
    String getKey();

    int getTitleResId();

    String getTitle();

    void initTitle(final TextView view);

    void initTitleIcon(final ImageView view);

    void updateTitle(final CharSequence sequence);

    void updateValue(final T value);

    View initView(final Context context);
}
