/*
 * Animates an overscroll amount over 150 ms with a decelerating Scroller, reporting each step's
 * change in x to an OverscrollListener. start has the subclass schedule doWork through postUpdate.
 * doWork reports the step, then reschedules or stops. stop clears the scroller, tells the
 * listener, then calls the subclass's onStop so it cancels any pending step.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture.impl;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.gesture.OverscrollListener;
import com.fenvetro.dxmarket.client.ui.misc.gesture.Overscroller;

public abstract class BaseOverscroller implements Overscroller {

    private Scroller scroller;
    private OverscrollListener listener;

    private int lastX = 0;

    protected abstract void onStop();

    protected abstract void postUpdate();

    protected final void doWork() {
        if (scroller == null) {
            return;
        }

        boolean more = scroller.computeScrollOffset();
        int x = scroller.getCurrX();
        // Reported as lastX minus the current x, so a move from 40 to 25 reports +15.
        int dx = lastX - x;
        if (dx != 0) {
            listener.onScroll(dx);
            lastX = x;
        }
        if (more) {
            postUpdate();
        } else {
            stop();
        }
    }

    @Override
    public void start(OverscrollListener listener, Context context, int oldOverscroll, int newOverscroll) {
        DXMarketApplication.startHeavyUI(4L);
        scroller = new Scroller(context, new DecelerateInterpolator());
        // The third argument is a distance, not an end point: starting at 40 with newOverscroll
        // -40 ends at 0.
        scroller.startScroll(oldOverscroll, 0, newOverscroll, 0, 150);
        lastX = oldOverscroll;

        postUpdate();
        this.listener = listener;
    }

    @Override
    public void stop() {
        if (scroller != null) {
            scroller.forceFinished(true);
            scroller = null;
            listener.onScrollStop();
            listener = null;
            onStop();
        }
        DXMarketApplication.stopHeavyUI(4L);
    }

}
