// Stand-in for Google Pay's com.google.android.gms.wallet.button.PayButton: a plain FrameLayout
// that holds the place of the Google Pay button and takes clicks.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PayButton extends FrameLayout {

    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the button's look; the stand-in draws nothing and keeps taking clicks. */
    public void initialize(ButtonOptions options) {
    }
}
