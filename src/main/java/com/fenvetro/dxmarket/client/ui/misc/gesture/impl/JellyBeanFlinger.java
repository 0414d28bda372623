/*
 * Paces BaseFlinger's steps to display frames: postUpdate registers a one-shot frame callback on
 * the calling thread's Choreographer, so doWork runs once per frame until onStop removes the
 * pending callback.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture.impl;

import android.view.Choreographer;

/**
 * Utilizes {@link android.view.Choreographer} to update the scroller on each frame.
 */
public class JellyBeanFlinger extends BaseFlinger implements Choreographer.FrameCallback {

    @Override
    public void doFrame(long l) {
        doWork();
    }

    @Override
    protected void postUpdate() {
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    protected void onStop() {
        Choreographer.getInstance().removeFrameCallback(this);
    }

}
