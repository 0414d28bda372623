// Stand-in for AriesHoo UIWidget's com.aries.ui.view.radius.delegate.RadiusTextDelegate: adds the
// text colour and the left/right drawables, applied to the TextView by init().
package com.aries.ui.view.radius.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class RadiusTextDelegate<T extends RadiusTextDelegate> extends RadiusViewDelegate<T> {

    private final TextView mTextView;
    private Integer mTextColor;
    private Drawable mLeftDrawable;
    private Drawable mRightDrawable;
    private boolean mDrawablesSet;

    public RadiusTextDelegate(TextView view, Context context, AttributeSet attrs) {
        // The attrs go only to the parent stub, which does not read them, so text colours and
        // drawables set in XML have no effect, unlike the library delegate.
        super(view, context, attrs);
        mTextView = view;
    }

    public T setTextColor(int color) {
        mTextColor = color;
        return back();
    }

    /** A resId of 0 removes the drawable. */
    public T setLeftDrawable(int resId) {
        mLeftDrawable = resId == 0 ? null : ContextCompat.getDrawable(mContext, resId);
        mDrawablesSet = true;
        return back();
    }

    /** A resId of 0 removes the drawable. */
    public T setRightDrawable(int resId) {
        mRightDrawable = resId == 0 ? null : ContextCompat.getDrawable(mContext, resId);
        mDrawablesSet = true;
        return back();
    }

    @Override
    public void init() {
        if (mTextColor != null) {
            mTextView.setTextColor(mTextColor);
        }
        if (mDrawablesSet) {
            Drawable[] current = mTextView.getCompoundDrawables();
            mTextView.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, current[1], mRightDrawable, current[3]);
        }
        super.init();
    }
}
