/*
 * Shows the prefix followed by the key info. After layout, once the width is known, it shortens
 * the text to fit. The whole string is kept if it fits; the key info alone is end-ellipsized if
 * even that is too wide; otherwise the prefix is ellipsized into the space left beside the full
 * key info. Each setter stores its value, shows the untruncated text and raises needsTruncation,
 * so the next onLayout truncates once and then clears the flag.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class SmartTruncateTextView : AppCompatTextView {

    private var prefix: String = ""
    private var keyInfo: String = ""
    private var needsTruncation = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Keeps the key info whole where possible and shortens the prefix instead
    private fun truncateText() {
        val fullText = prefix + keyInfo
        val paint = getPaint()
        val availableWidth = width - paddingLeft - paddingRight

        val fullTextWidth = paint.measureText(fullText)

        if (fullTextWidth <= availableWidth) {
            super.setText(fullText)
            needsTruncation = false
            return
        }

        val keyInfoWidth = paint.measureText(keyInfo)

        if (keyInfoWidth > availableWidth) {
            val truncated = TextUtils.ellipsize(
                keyInfo,
                paint,
                availableWidth.toFloat(),
                TextUtils.TruncateAt.END,
            )
            super.setText(truncated)
            needsTruncation = false
            return
        }

        val ellipsis = "..."
        val ellipsisWidth = paint.measureText(ellipsis)

        // For example, availableWidth 200, keyInfo 120 and ellipsis 15 leave 65 for the prefix. A
        // prefix 150 wide is then cut to fit 65, so the whole line stays within 185.
        val remainingWidth = availableWidth - keyInfoWidth - ellipsisWidth

        val prefixTruncated = if (remainingWidth <= 0) {
            ""
        } else {
            TextUtils.ellipsize(
                prefix,
                paint,
                remainingWidth.toFloat(),
                TextUtils.TruncateAt.END,
            )
        }

        super.setText(TextUtils.concat(prefixTruncated, keyInfo))
        needsTruncation = false
    }

    private fun showUntruncated() {
        super.setText(prefix + keyInfo)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Width is zero before the first measure, so truncation waits for a real size. The flag
        // stops the same text from being measured again on later layouts.
        if (needsTruncation && width > 0) {
            truncateText()
        }
    }

    fun setKeyInfo(keyInfo: String?) {
        this.keyInfo = keyInfo ?: ""
        needsTruncation = true
        showUntruncated()
    }

    fun setPrefix(prefix: String?) {
        this.prefix = prefix ?: ""
        needsTruncation = true
        showUntruncated()
    }
}
