// Stand-in for AriesHoo UIWidget's com.aries.ui.view.radius.delegate.RadiusTextViewDelegate.
package com.aries.ui.view.radius.delegate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadiusTextViewDelegate extends RadiusTextDelegate<RadiusTextViewDelegate> {

    public RadiusTextViewDelegate(TextView view, Context context, AttributeSet attrs) {
        super(view, context, attrs);
    }
}
