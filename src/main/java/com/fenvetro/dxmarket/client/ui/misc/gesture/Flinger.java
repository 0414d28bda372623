/*
 * Runs a fling from a start point at a velocity, reporting to a FlingListener, and can be stopped
 * or queried.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture;

import android.content.Context;

public interface Flinger {

    public void start(FlingListener listener, Context context, int startX, int startY, float velocity);

    public void stop();

    public boolean isFlinging();

}
