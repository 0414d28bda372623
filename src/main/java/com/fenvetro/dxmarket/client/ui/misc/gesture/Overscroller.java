/*
 * Runs an overscroll from an initial amount along an axis, reporting to an OverscrollListener, and
 * can be stopped.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture;

import android.content.Context;

public interface Overscroller {

    public void start(OverscrollListener listener, Context context, int initialOverScroll, int overscrollAxis);

    public void stop();

}
