/*
 * Schedules BaseOverscroller's steps as a Runnable on the given Handler's queue; onStop removes
 * any still-posted run so nothing steps after the animation stops.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture.impl;

import android.os.Handler;

public class DefaultOverscroller extends BaseOverscroller implements Runnable {

    private final Handler handler;

    public DefaultOverscroller(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(this);
    }

    @Override
    protected void postUpdate() {
        handler.post(this);
    }

    @Override
    public void run() {
        doWork();
    }
}
