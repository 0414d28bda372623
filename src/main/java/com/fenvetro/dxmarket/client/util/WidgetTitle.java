/*
 * A text view for titles that can only be built through create. It applies a fixed text style
 * resource and left, vertically centred gravity, then sets its text from a string resource.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralmetro.android.R;

public class WidgetTitle extends AppCompatTextView {

    private WidgetTitle(Context ctx) {
        super(ctx);
        setTextAppearance(ctx, R.style.D);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public static WidgetTitle create(Context ctx, int titleResId) {
        WidgetTitle title = new WidgetTitle(ctx);
        title.setText(titleResId);
        return title;
    }
}
