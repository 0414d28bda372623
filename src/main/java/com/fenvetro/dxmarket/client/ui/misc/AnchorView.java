/*
 * View that reports when it leaves the window: onDetachedFromWindow runs the base behaviour first
 * and then calls the single optional listener, if one is set.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnchorView extends View {

    /**
     * The interface triggered when this view is detached from the window.
     */
    public interface OnDetachListener {
        void onDetach();
    }

    /**
     * Only one listener is held; setting another replaces it, and setting null turns the callback
     * off.
     */
    private OnDetachListener onDetachListener;

    public AnchorView(Context context) {
        super(context);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onDetachListener != null)
            onDetachListener.onDetach();
    }

    public void setOnDetachListener(OnDetachListener onDetachListener) {
        this.onDetachListener = onDetachListener;
    }
}
