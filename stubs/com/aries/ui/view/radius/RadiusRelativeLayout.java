// Stand-in for AriesHoo UIWidget's com.aries.ui.view.radius.RadiusRelativeLayout: a plain RelativeLayout (it lays out
// its children as such) whose rounded background comes from its delegate.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.aries.ui.view.radius.delegate.RadiusViewDelegate;

public class RadiusRelativeLayout extends RelativeLayout {

    private final RadiusViewDelegate delegate;

    public RadiusRelativeLayout(Context context) {
        this(context, null);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
