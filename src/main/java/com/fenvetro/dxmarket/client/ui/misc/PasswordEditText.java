/*
 * Password field with an eye icon on the end side that toggles between hidden and visible text.
 * init reads the visible and hidden icons from styled attributes and shows the hidden one first.
 * onTouchEvent treats a press inside the icon's strip as a click. The click listener then flips
 * isVisible and calls updateEye, which swaps the icon and the input type together.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralmetro.android.R;

public class PasswordEditText extends AppCompatEditText {

    private Drawable mDrawableVisible;
    private Drawable mDrawableInvisible;
    private Drawable mCurrentEyeDrawable;
    /**
     * Read from a resource boolean and used only to decide which edge the touch strip lies on.
     */
    private final boolean isRtl = getResources().getBoolean(R.bool.d);
    private boolean isVisible;

    private final View.OnClickListener DEFAULT_EYE_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isVisible = !isVisible;
            updateEye(isVisible);
        }
    };
    private final View.OnClickListener mClickListener = DEFAULT_EYE_LISTENER;

    public PasswordEditText(Context context) {
        // No attributes are read here, so no eye icon is set and every touch falls through to
        // normal handling.
        super(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.C0);
        mDrawableVisible = styledAttrs.getDrawable(R.styleable.E0);
        mDrawableInvisible = styledAttrs.getDrawable(R.styleable.D0);
        setEyeDrawable(mDrawableInvisible);
        styledAttrs.recycle();
    }

    private void updateEye(boolean isVisible) {
        this.clearFocus();
        if (isVisible) {
            setEyeDrawable(mDrawableVisible);
            // Both states keep TYPE_CLASS_TEXT and differ only in the password variation, so the
            // keyboard type stays the same while masking toggles.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            setEyeDrawable(mDrawableInvisible);
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        this.requestFocus();
    }

    @Override
    protected void finalize() throws Throwable {
        mCurrentEyeDrawable = null;
        super.finalize();
    }

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCurrentEyeDrawable != null && mClickListener != null
                && event.getAction() == MotionEvent.ACTION_DOWN) {
            // The strip spans the icon width plus twice the drawable padding at the end edge.
            // Example: a width of 600, padding of 10 and an icon of 48 give a strip from 532 to
            // 600 in left-to-right, or from 0 to 68 when isRtl is set. Only ACTION_DOWN is
            // consumed; later events of the gesture go to the superclass.
            int x = (int) event.getX();
            int y = (int) event.getY();
            int left = isRtl ? 0 : getWidth() - (2 * getCompoundDrawablePadding()
                    + mCurrentEyeDrawable.getIntrinsicWidth());
            int right = isRtl ? (2 * getCompoundDrawablePadding()
                    + mCurrentEyeDrawable.getIntrinsicWidth()) : getWidth();
            if (new Rect(left, 0, right, getHeight()).contains(x, y)) {
                mClickListener.onClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the icon for hit testing and places it in the end slot, which clears the start, top
     * and bottom compound drawables.
     */
    public void setEyeDrawable(Drawable drawable) {
        mCurrentEyeDrawable = drawable;
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }
}
