/*
 * Base holder for leverage rows: it caches the item view's context and holds a click listener for
 * subclasses to read when a row is tapped.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnLeverageItemClickListener;

public abstract class LeverageItemViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    /**
     * Only stored here and may be null; SettingsLeverageItemViewHolder reads it when the click
     * happens, not when the row is bound.
     */
    private OnLeverageItemClickListener onLeverageItemClickListener;

    public LeverageItemViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    /**
     * Called for each binding; position is the adapter position passed on to click callbacks.
     */
    public abstract void bind(LeverageItemWrapper item, int position);

    public Context getContext() {
        return context;
    }

    public OnLeverageItemClickListener getOnLeverageItemClickListener() {
        return onLeverageItemClickListener;
    }

    public void setOnLeverageItemClickListener(OnLeverageItemClickListener onLeverageItemClickListener) {
        this.onLeverageItemClickListener = onLeverageItemClickListener;
    }
}
