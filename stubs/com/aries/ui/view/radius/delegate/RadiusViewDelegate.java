// Stand-in for AriesHoo UIWidget's com.aries.ui.view.radius.delegate.RadiusViewDelegate: keeps the
// background colour, corner radius and stroke colour set in code, and init() puts them on the view
// as a rounded GradientDrawable. XML rv_* attributes are not read.
package com.aries.ui.view.radius.delegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class RadiusViewDelegate<T extends RadiusViewDelegate> {

    protected final View mView;
    protected final Context mContext;
    private int mBackgroundColor = Color.TRANSPARENT;
    private float mRadius;
    private int mStrokeColor;
    private final int mStrokeWidth;

    public RadiusViewDelegate(View view, Context context, AttributeSet attrs) {
        mView = view;
        mContext = context;
        mStrokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
    }

    public T setBackgroundColor(int color) {
        mBackgroundColor = color;
        return back();
    }

    public T setRadius(float radius) {
        mRadius = radius;
        return back();
    }

    public T setStrokeColor(int color) {
        mStrokeColor = color;
        return back();
    }

    @SuppressWarnings("unchecked")
    protected T back() {
        return (T) this;
    }

    public void init() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mBackgroundColor);
        drawable.setCornerRadius(mRadius);
        if (mStrokeColor != 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        mView.setBackground(drawable);
    }
}
