// Stand-in for AriesHoo UIWidget's com.aries.ui.view.radius.RadiusTextView: a TextView whose
// rounded background and text colour come from its delegate.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.aries.ui.view.radius.delegate.RadiusTextViewDelegate;

public class RadiusTextView extends AppCompatTextView {

    private final RadiusTextViewDelegate delegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusTextViewDelegate(this, context, attrs);
    }

    public RadiusTextViewDelegate getDelegate() {
        return delegate;
    }
}
