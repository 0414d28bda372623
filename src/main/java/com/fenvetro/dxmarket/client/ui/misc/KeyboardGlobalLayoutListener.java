/*
 * Detects the soft keyboard by comparing the root view height with the visible window frame on
 * each global layout pass. It reports to the application object only when the state changes
 * between shown and hidden, and passes along the measured height difference.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public class KeyboardGlobalLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Rect r = new Rect();
    private final Context context;
    private final View parentView;
    /**
     * Threshold in pixels, which is 100 dp scaled by screen density. At density 2.0 it is 200 px.
     */
    private final int diff;

    private boolean keyboardShown = false;

    public KeyboardGlobalLayoutListener(Context context, View parentView) {
        this.context = context;
        this.parentView = parentView;
        diff = (int) (100 * context.getResources().getDisplayMetrics().density);
    }

    private DXMarketApplication getApp() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    @Override
    public void onGlobalLayout() {
        parentView.getWindowVisibleDisplayFrame(r);
        // Example: a root of 1920 px and a visible frame of 1100 px give 820, which is above a 200
        // px threshold, so the keyboard counts as shown.
        int heightDiff = parentView.getRootView().getHeight() - (r.bottom - r.top);
        if (heightDiff > diff) { // if more than 100dp, its probably a keyboard...
            if (!keyboardShown) {
                keyboardShown = true;
                getApp().notifyKeyboardStateChanged(keyboardShown, heightDiff);
            }
        } else if (keyboardShown) {
            keyboardShown = false;
            getApp().notifyKeyboardStateChanged(keyboardShown, heightDiff);
        }
    }
}
