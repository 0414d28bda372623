/*
 * Two text helpers: one tints the first occurrence of a substring, and the other fills a TextView
 * with HTML risk-warning text, makes its links tappable, and hides the view when the text is
 * empty.
 */
package ua.gartevan.cosmos.utils.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication

inline fun colorSubstring(string: String, substring: String, @ColorInt color: Int): CharSequence {
    // Only the first match is coloured, and a string with no match is returned unchanged. Example:
    // "Total 5 USD" with "USD" gives start 8 and stop 11.
    val startIndex = string.indexOf(substring)
    if (startIndex == -1) {
        return string
    }
    val stopIndex = startIndex + substring.length
    val result = SpannableString(string)
    result.setSpan(ForegroundColorSpan(color), startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return result
}

fun bindRiskWarning(app: CosmosApplication, warningTextView: TextView) {
    val text = app.brandResourceProvider.riskWarningText
    warningTextView.text = Utils.fromHtml(text)
    warningTextView.movementMethod = LinkMovementMethod.getInstance()
    // Visibility depends on the raw warning text, not on the parsed HTML.
    warningTextView.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
}
