package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

/**
 * Holder for a view that binds no data: updates pass through unchanged and setDataFromObject
 * ignores them.
 */
public class SimpleViewHolder extends GenericViewHolder<Object> {

    public SimpleViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);
    }

    @Override
    protected Object getObjectFromUpdate(Object obj) {
        return obj;
    }

    @Override
    public void setDataFromObject(Object obj) {
    }

    /**
     * Hook for holders that redraw their views from their own state; the base holder has nothing
     * to draw.
     */
    protected void updateUI() {
    }

}
