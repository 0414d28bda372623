/*
 * Base RecyclerView view holder for the settings list; it caches the item view's context, and each
 * subclass renders one item of type T.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapterViewHolder<T> extends RecyclerView.ViewHolder {
    protected final Context context;

    public BaseAdapterViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public abstract void updateContent(T t);
}
