/*
 * Turns the first occurrence of a substring in a TextView's current text into a tappable,
 * underlined link that forwards taps to a listener, and can also colour it. The text must already
 * be set before the call, because the span is placed on whatever the view holds at that moment.
 */
package com.fenvetro.dxmarket.client.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class TextViewUtil {

    public static void initClickableText(final TextView textView, final String clickabledText, final View.OnClickListener listener){
        initClickableText(textView, clickabledText, null, listener);
    }

    /**
     * Returns silently when the view is null or the text does not contain clickabledText. For
     * "Read the terms" with clickabledText "terms", the span covers indexes 9 to 14.
     */
    public static void initClickableText(final TextView textView, final String clickabledText, final Integer colorResId, final View.OnClickListener listener) {
        if (textView == null) {
            return;
        }

        CharSequence text = textView.getText();
        String textString = text.toString();
        final int startIndex = textString.indexOf(clickabledText);
        if (startIndex == -1) {
            return;
        }

        final int endIndex = startIndex + clickabledText.length();

        final Spannable spannableText;
        // Text that is already Spannable is changed in place, so spans added by earlier calls
        // stay; plain text is copied into a new SpannableString.
        if (text instanceof Spannable) {
            spannableText = (Spannable) text;
        } else {
            spannableText = new SpannableString(text);
        }

        if (colorResId != null) {
            spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorResId)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A null listener still leaves the text drawn as a link, but taps do nothing.
        ClickableSpan clickBtnSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                if (listener == null) {
                    return;
                }

                listener.onClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                // Without a colour the paint's own linkColor is used; in both cases the link is
                // underlined.
                if(colorResId == null){
                    ds.setColor(ds.linkColor);
                } else {
                    ds.setColor(ContextCompat.getColor(textView.getContext(), colorResId));
                }

                ds.setUnderlineText(true);
            }
        };

        spannableText.setSpan(clickBtnSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableText);

        // ClickableSpan receives taps only through LinkMovementMethod; the check avoids replacing
        // a movement method that is already a LinkMovementMethod.
        if (!(textView.getMovementMethod() instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }



}
