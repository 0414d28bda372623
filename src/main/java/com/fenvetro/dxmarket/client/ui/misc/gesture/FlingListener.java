/*
 * Receives movement deltas while a fling runs, then a final stop call.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture;

public interface FlingListener {

    public void onFling(int delta);

    public void onStopFling();

}
