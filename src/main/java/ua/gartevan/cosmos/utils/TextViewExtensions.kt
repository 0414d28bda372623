/*
 * Turns the first occurrence of clickableText inside fullText into a coloured, underlined link
 * that calls onClickListener. It sets the text and movement method on the given TextView.
 */
package ua.gartevan.cosmos.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun setClickableText(
    context: Context,
    textView: TextView,
    fullText: String,
    clickableText: String,
    clickableColorResId: Int,
    onClickListener: (View) -> Unit,
) {
    val spannable = SpannableString(fullText)
    // Only the first match is styled; an empty clickableText matches at index 0 and gives
    // zero-length spans.
    val startIndex = fullText.indexOf(clickableText)

    // If there is no match, the plain text is shown without any link.
    if (startIndex == -1) {
        textView.text = fullText
        return
    }

    val endIndex = startIndex + clickableText.length

    val clickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickListener(widget)
            }
        }

    val color = ContextCompat.getColor(context, clickableColorResId)
    val foregroundColorSpan = ForegroundColorSpan(color)
    val underlineSpan = UnderlineSpan()

    // EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text is inserted at their edges.
    spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(underlineSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    textView.text = spannable
    // Without LinkMovementMethod the ClickableSpan gets no touch events and clicks do nothing.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
