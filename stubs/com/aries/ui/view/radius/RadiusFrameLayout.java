// Stand-in for AriesHoo UIWidget's com.aries.ui.view.radius.RadiusFrameLayout: a plain FrameLayout (it lays out
// its children as such) whose rounded background comes from its delegate.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aries.ui.view.radius.delegate.RadiusViewDelegate;

public class RadiusFrameLayout extends FrameLayout {

    private final RadiusViewDelegate delegate;

    public RadiusFrameLayout(Context context) {
        this(context, null);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
