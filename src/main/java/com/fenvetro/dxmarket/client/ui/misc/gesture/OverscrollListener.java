/*
 * Receives scroll deltas during an overscroll, then a final stop call.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture;

public interface OverscrollListener {

    public void onScroll(int delta);

    public void onScrollStop();

}
