/*
 * Drives a horizontal fling with an Android Scroller and reports each step's movement to a
 * FlingListener. start creates the scroller and has the subclass schedule doWork through
 * postUpdate. Each doWork reports the change in x, then either reschedules itself or calls stop. A
 * non-null scroller marks the flinging state; stop clears it, calls onStop so the subclass cancels
 * its pending callback, then notifies and drops the listener.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture.impl;

import android.content.Context;
import android.widget.Scroller;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.gesture.FlingListener;
import com.fenvetro.dxmarket.client.ui.misc.gesture.Flinger;

public abstract class BaseFlinger implements Flinger {

    private Scroller scroller;
    private FlingListener listener;

    private int lastX = 0;

    protected abstract void postUpdate();

    protected void onStop() {}

    public final void doWork() {
        if (!isFlinging()) {
            return;
        }

        boolean more = scroller.computeScrollOffset();
        int x = scroller.getCurrX();
        // The sign is lastX minus the current x, so a move from 100 to 130 reports -30; zero steps
        // are skipped, and lastX moves only when a step is reported.
        int dx = lastX - x;
        if (dx != 0) {
            listener.onFling(dx);
            lastX = x;
        }
        if (more) {
            postUpdate();
        } else {
            stop();
        }
    }

    @Override
    public final boolean isFlinging() {
        return scroller != null;
    }

    @Override
    public void start(final FlingListener listener, Context context, int currentX, int maxX, float velocityX) {
        // Paired with stopHeavyUI(4L) in stop, which runs only while a fling is active.
        DXMarketApplication.startHeavyUI(4L);
        scroller = new Scroller(context);
        // The velocity is halved first, x is bounded to 0..maxX, and y stays at 0.
        scroller.fling(currentX, 0, (int) velocityX / 2, 0, 0, maxX, 0, 0);
        lastX = currentX;

        postUpdate();
        this.listener = listener;
    }

    @Override
    public final void stop() {
        if (isFlinging()) {
            scroller.forceFinished(true);
            scroller = null;
            onStop();
            listener.onStopFling();
            listener = null;
            DXMarketApplication.stopHeavyUI(4L);
        }
    }
}
