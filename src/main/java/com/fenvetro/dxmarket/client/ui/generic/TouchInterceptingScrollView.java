/*
 * Scroll view that, once a drag moves vertically past the system touch slop, asks its parent to
 * stop intercepting touches so the parent cannot take over the gesture. Both onInterceptTouchEvent
 * and onTouchEvent feed each event to the same tracker before the default ScrollView handling.
 * Tracking therefore continues both before and after this view owns the gesture.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ScrollView;

public class TouchInterceptingScrollView extends ScrollView {

    private static final int INVALID_POINTER = -1;
    private final int mTouchSlop;
    /**
     * Starts at 0, not INVALID_POINTER, until the first down event arrives.
     */
    private int mActivePointerId;
    private int mLastMotionY;

    public TouchInterceptingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    protected void checkNeedDisallowInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Masking drops the pointer index bits, so secondary pointer down and up actions match no
        // case and are ignored.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Remember location of down touch
                mLastMotionY = (int)event.getY();

                // Save the ID of this pointer, in the event that we get an ACTION_MOVE next we will check for this id.
                mActivePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Did we have a previously stored pointer ID?
                final int activePointerId = mActivePointerId;
                if (activePointerId != INVALID_POINTER) {

                    // If so, read index of previously down pointer.
                    final int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        final int y = (int)event.getY(pointerIndex);

                        // mLastMotionY moves only when the slop is exceeded, so small moves add
                        // up. With a slop of 16 and a down at y=100, a move to 110 does nothing,
                        // while a move to 120 (distance 20) sends the request and resets the base
                        // to 120.
                        if (Math.abs(y - mLastMotionY) > mTouchSlop) {
                            mLastMotionY = y;
                            ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release the dragging pointer.
                mActivePointerId = INVALID_POINTER;
                mLastMotionY = INVALID_POINTER;
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        checkNeedDisallowInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        checkNeedDisallowInterceptTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

}
