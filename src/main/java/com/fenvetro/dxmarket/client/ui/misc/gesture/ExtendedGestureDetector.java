/*
 * Wraps a GestureDetector as a touch listener that adds two-finger pinch scaling and its own long
 * press; the wrapped detector's built-in long press is turned off. ACTION_DOWN schedules a
 * LONG_PRESS message on mHandler. Moving past the touch slop, starting a pinch, or lifting the
 * finger removes that message. The pinch flags, mInLongPress and the saved down event carry state
 * across the events of one gesture. Any event that this class does not consume goes on to the
 * wrapped detector. While the listener forbids touches, every event goes straight to the detector.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ExtendedGestureDetector implements View.OnTouchListener {

    private static final int LONGPRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    private static final int LONG_PRESS = 1;

    /**
     * Minimum spacing between the two fingers, in pixels, needed to start or continue a pinch. It
     * also keeps oldDist well above zero when used as a divisor.
     */
    private static final float DISTANCE_THRESHOLD = 5.0f;

    public interface ExtendedGestureListener {

        void onFingersUp();
        void onBeginLongPress(MotionEvent currentEvent);

        boolean onScale(float scaleFactor, float scaleHeightCenter);

        boolean isTouchesForbidden();
    }

    private final ExtendedGestureListener listener;

    private final GestureDetector gestureDetector;

    private final int mTouchSlop;

    private boolean scaleGestureInProgress = false;

    private boolean scaleGestureFinished = false;

    /**
     * Finger spacing at the last scale step the listener accepted; it is the denominator of the
     * next scale factor.
     */
    private float oldDist = 0.0f;

    /**
     * Copy of the ACTION_DOWN event, obtained on down and recycled on up; it is the event handed
     * to onBeginLongPress.
     */
    private MotionEvent mCurrentDownEvent;

    private boolean mInLongPress;

    public ExtendedGestureDetector(Context context, ExtendedGestureListener listener, GestureDetector gestureDetector) {

        this.listener = listener;

        this.gestureDetector = gestureDetector;

        gestureDetector.setIsLongpressEnabled(false);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    /**
     * Returns the midpoint of the first two pointers' x values, or the only pointer's x when just
     * one finger is down.
     */
    private float focusX(MotionEvent event) {

        if (event.getPointerCount() < 2) {

            return event.getX();

        }

        return (event.getX(0) + event.getX(1)) / 2;

    }

    /**
     * Returns 0 for a single pointer, which never exceeds DISTANCE_THRESHOLD.
     */
    private float spacing(MotionEvent event) {

        if (event.getPointerCount() < 2) {

            return 0;

        }

        float x = event.getX(0) - event.getX(1);

        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // This skips all state tracking here, including long-press scheduling.
        if (listener.isTouchesForbidden()) {

            return gestureDetector.onTouchEvent(event);

        }

        boolean consumed;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                mInLongPress = false;

                mCurrentDownEvent = MotionEvent.obtain(event);

                mHandler.removeMessages(LONG_PRESS);

                // Down time and message time both use the uptime clock. For example, with a 100 ms
                // tap timeout and a 400 ms long-press timeout, the message fires 500 ms after the
                // finger touched down.
                mHandler.sendEmptyMessageAtTime(LONG_PRESS, event.getDownTime() + TAP_TIMEOUT + LONGPRESS_TIMEOUT);

                if (v.getParent() != null) {

                    // Keeps parent containers from intercepting the rest of this gesture.
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                }

                consumed = false;

                break;

            case MotionEvent.ACTION_POINTER_DOWN: {

                if (mInLongPress) {

                    consumed = false;

                    break;

                }

                // For example, pointers at (100,100) and (130,140) are 50 px apart, which exceeds
                // 5, so a pinch begins and the long press is cancelled.
                oldDist = spacing(event);

                if (oldDist > DISTANCE_THRESHOLD) {

                    mHandler.removeMessages(LONG_PRESS);

                    scaleGestureInProgress = true;

                    scaleGestureFinished = false;

                    consumed = true;

                    break;

                }

                // fingers too close to start scaling: handled like a move
            }

            case MotionEvent.ACTION_MOVE: {

                // This relies on ACTION_DOWN having stored mCurrentDownEvent. The distance is
                // measured from the original down point, not from the previous move.
                float dx = mCurrentDownEvent.getX() - event.getX();

                float dy = mCurrentDownEvent.getY() - event.getY();

                if ((float) Math.sqrt(dx * dx + dy * dy) > mTouchSlop) {

                    mHandler.removeMessages(LONG_PRESS);

                }

                if (mInLongPress) {

                    consumed = false;

                } else {

                    if (scaleGestureInProgress) {

                        float newDist = spacing(event);

                        if (newDist > DISTANCE_THRESHOLD) {

                            // For example, an oldDist of 50 and a newDist of 60 give 1.2. oldDist
                            // advances only when onScale returns true, so a rejected step makes
                            // the next factor count from 50 again.
                            float scaleFactor = newDist / oldDist;

                            if (listener.onScale(scaleFactor, focusX(event))) {

                                oldDist = newDist;

                            }

                        }

                        consumed = true;

                    } else if (scaleGestureFinished) {

                        consumed = true;

                    } else {

                        consumed = false;

                    }

                }

                break;

            }

            case MotionEvent.ACTION_POINTER_UP: {

                // Lifting one finger ends the pinch, but the finished flag keeps moves consumed
                // until ACTION_UP.
                if (scaleGestureInProgress) {

                    scaleGestureInProgress = false;

                    scaleGestureFinished = true;

                    consumed = true;

                } else {

                    consumed = false;

                }

                break;

            }

            case MotionEvent.ACTION_UP:

                if (mCurrentDownEvent != null) {

                    mCurrentDownEvent.recycle();

                }

                mInLongPress = false;

                mCurrentDownEvent = null;

                mHandler.removeMessages(LONG_PRESS);

                if (scaleGestureFinished) {

                    consumed = true;

                    scaleGestureFinished = false;

                } else {

                    consumed = false;

                }

                // This runs on every ACTION_UP that reaches here, whether or not a pinch took
                // place.
                listener.onFingersUp();

                break;

            // Cancel only removes the pending long press and then falls through, so it is consumed
            // only if a pinch has finished.
            case MotionEvent.ACTION_CANCEL:

                mHandler.removeMessages(LONG_PRESS);

            default:

                consumed = scaleGestureFinished;

                break;
        }

        // Because of the short-circuit, the detector receives an event only when this class has
        // not consumed it.
        return consumed || gestureDetector.onTouchEvent(event);

    }

    /**
     * Messages are handled on the Looper of the thread that created this detector, so that thread
     * must have one.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case LONG_PRESS:

                    // Once this is set, later pointer-down and move events return unconsumed and
                    // pass to the detector.
                    mInLongPress = true;

                    listener.onBeginLongPress(mCurrentDownEvent);

                    break;

            }

        }

    };

}
