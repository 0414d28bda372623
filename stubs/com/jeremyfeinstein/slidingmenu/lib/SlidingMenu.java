// Stand-in for jfeinstein's SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu, never
// published to a registry): a RelativeLayout that lays out its children and records whether the
// menu or the content is showing.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {

    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showMenu(boolean animate) {
        menuShowing = true;
    }

    public void showContent() {
        menuShowing = false;
    }
}
