/*
 * Image view that tells a registered listener when a press ends. That is a touch or trackball
 * event with ACTION_UP or ACTION_CANCEL, or the release of the DPAD center or Enter key. The
 * listener is called before the superclass handles the event and does not change what the method
 * returns.
 */
package ua.gartevan.cosmos.ui.order.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class HoldableImageView extends AppCompatImageView {
    private HoldCanceledListener holdCanceledListener;

    public HoldableImageView(Context context) {
        super(context);
    }

    public HoldableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null event stands for a key release and always notifies. With no listener set, nothing
     * happens.
     */
    private void handleHoldRelease(MotionEvent motionEvent) {
        if(holdCanceledListener != null
            && (motionEvent == null || motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP)) {
            holdCanceledListener.onHoldCanceled(this);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            handleHoldRelease(null);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleHoldRelease(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        handleHoldRelease(event);
        return super.onTrackballEvent(event);
    }

    /**
     * Passing null stops notifications.
     */
    public void setHoldCanceledListener(HoldCanceledListener holdCanceledListener) {
        this.holdCanceledListener = holdCanceledListener;
    }

    public interface HoldCanceledListener {
        void onHoldCanceled(HoldableImageView view);
    }
}
