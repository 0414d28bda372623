/*
 * Text view that shrinks its font to fit its width: each measure pass resets to the first-seen
 * text size, then lowers it one pixel at a time until the text fits the width minus padding or the
 * size reaches a 14sp floor. Text changes request a new layout, which refits the text.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class FontFitTextView extends AppCompatTextView {

    private float initialTextSizePX;
    private float minTextSizePX;

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void adjustFontSize(int viewWidth) {
        String text = getText() == null ? "" : getText().toString();

        // Zero means not yet captured; once set, every fit starts again from this size.
        if (initialTextSizePX == 0) {
            initialTextSizePX = getTextSize();
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextSizePX);

        // Example: start 48px, width 300 with padding 10 each side leaves 280; text measuring 320
        // drops one pixel per pass until it fits. A fractional floor can end up to one pixel below
        // it.
        while (getTextSize() > minTextSizePX && getPaint().measureText(text) > viewWidth - getPaddingLeft() - getPaddingRight()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
        }
    }

    private void init() {
        minTextSizePX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // The size is fitted before the base measure so the measure uses it.
        adjustFontSize(widthSpecSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }
}
