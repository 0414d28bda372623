/*
 * Turns Android gesture detector events into a tap callback and four fling-direction callbacks.
 * Every callback is empty here, for subclasses to override.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class CosmosGestureListener extends GestureDetector.SimpleOnGestureListener implements CosmosGestureCallbacks {

    /**
     * Minimum speed along the dominant axis, in the pixels per second that GestureDetector
     * reports, for a fling to count.
     */
    private static final float MIN_VELOCITY = 500;

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true from onDown lets GestureDetector go on delivering the rest of the
        // gesture, including onFling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float absVelX = Math.abs(velocityX);
        float absVelY = Math.abs(velocityY);
        // The faster axis decides the direction: velocityX -800 and velocityY 300 pass as
        // horizontal, since 800 > 300 and 800 > 500, and an end point left of the start gives
        // onFlingLeft. Equal speeds on both axes match neither branch.
        if (absVelX > absVelY && absVelX > MIN_VELOCITY) { // горизонтальный свайп
            if (e1.getX() < e2.getX()) {
                onFlingRight();
            } else {
                onFlingLeft();
            }
            return true;
        }
        else if (absVelX < absVelY && absVelY > MIN_VELOCITY) {
            if (e1.getY() < e2.getY()) {
                onFlingDown();
            } else {
                onFlingUp();
            }
            return true;
        }
        // Slow flings, or those with equal axis speeds, are not consumed.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * Final and always consumed, so subclasses cannot react to confirmed single taps; clicks come
     * from onSingleTapUp instead.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // onClick fires on every tap-up, without waiting to rule out a double tap; returning false
        // leaves the event unconsumed.
        onClick();
        return false;
    }

    @Override
    public void onFlingUp() {}

    @Override
    public void onFlingDown() {}

    @Override
    public void onFlingLeft() {}

    @Override
    public void onFlingRight() {}

    @Override
    public void onClick() {}

}
