// Stand-in for Google Pay's com.google.android.gms.wallet.button.PayButton: a plain FrameLayout
// that holds the place of the Google Pay button and takes clicks; initialize draws a plain
// placeholder of the button: a fill in the button's theme with the word of its type.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayButton extends FrameLayout {

    /** The words of the button types, by ButtonConstants.ButtonType value (BUY = 1 ... PLAIN = 8). */
    private static final String[] TYPES = {"", "Buy", "Book", "Checkout", "Donate", "Order", "Pay", "Subscribe", ""};

    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the button's look: a dark (theme 1) or light fill with its rounded corners, and the type's word. */
    public void initialize(ButtonOptions options) {
        boolean dark = options.getButtonTheme() != 2;
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(dark ? Color.BLACK : Color.WHITE);
        fill.setStroke(1, Color.GRAY);
        fill.setCornerRadius(options.getCornerRadius());
        setBackground(fill);
        TextView word = new TextView(getContext());
        int type = options.getButtonType();
        word.setText(type >= 0 && type < TYPES.length ? TYPES[type] : "");
        word.setTextColor(dark ? Color.WHITE : Color.BLACK);
        removeAllViews();
        addView(word, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
