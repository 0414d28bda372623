/*
 * Shows text cut to a set number of lines with a clickable expand label, and on tap swaps in the
 * full text with a collapse label while animating the height change. Outside setText calls store
 * the text in fullText and post updateText. updateText keeps the full text when it fits, or calls
 * truncateText to build and cache the collapsed form. onMeasure reposts that check whenever the
 * width changes. expand and collapse flip the expanded flag, swap between fullText and the cached
 * collapsedText, measure the new height and pass both heights to animateHeight.
 */
package ua.ralnorex.cosmos.ui.payment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.ralmetro.android.R

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var collapsedLines = 3
    private var expandText = "展开"
    private var collapseText = "折叠"
    private var animationDuration: Long = 300
    private var fullText: CharSequence = ""
    private var expanded = false
    private var collapsedText: CharSequence? = null
    private var lastWidth = 0

    init {
        // Property initializers run after the superclass constructor, so text set during
        // construction is copied into fullText again here.
        fullText = text
        // The link movement method lets the ClickableSpan labels receive taps; the transparent
        // highlight stops a tap from tinting them.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.Q)
            collapsedLines = typedArray.getInt(R.styleable.V, collapsedLines)
            expandText = typedArray.getString(R.styleable.W) ?: expandText
            collapseText = typedArray.getString(R.styleable.U) ?: collapseText
            animationDuration = typedArray.getInt(R.styleable.T, animationDuration.toInt()).toLong()
            typedArray.recycle()
        }
    }

    // -------------------------------------------------------
    // ✅ 根据真实换行（即将显示的行数）决定是否显示展开
    // -------------------------------------------------------
    private fun updateText() {
        // With no width yet the view is unmeasured, and onMeasure posts a new check once a width
        // appears. A missing layout is retried on the next message loop turn.
        if (width == 0) return

        val layout = layout ?: run {
            post { this.updateText() }
            return
        }

        val lines = layout.lineCount

        // With collapsedLines 3, a text of up to three lines is shown whole and any cached
        // collapsed form is dropped.
        if (lines <= collapsedLines) {
            // 内容不足折叠行数，不显示展开
            super.setText(fullText, BufferType.SPANNABLE)
            maxLines = Int.MAX_VALUE
            collapsedText = null
            return
        }

        // 内容超过 collapsedLines，进行裁剪
        truncateText()
    }

    // -------------------------------------------------------
    // ⭐ 精准裁剪：保证不会多显示一两行
    // -------------------------------------------------------
    private fun truncateText() {
        val layout = layout ?: return

        // 找到第 collapsedLines 行的最后一个字符
        val cutoffIndex = layout.getLineEnd(collapsedLines - 1)

        // 初步从 fullText 截取
        var body = fullText.subSequence(0, cutoffIndex).trim()
        val expandSpan = "..." + expandText
        var candidate = SpannableStringBuilder(body).append(expandSpan)

        // 再渲染一次校验
        super.setText(candidate, BufferType.SPANNABLE)
        maxLines = collapsedLines

        // 再次检查 TextView 的真实 line 数
        var safe = 0
        // Trims one character per pass while the last allowed line ends before the candidate's
        // end, meaning the label was pushed out of view. It stops after 200 passes or when the
        // body is empty.
        while (layout.getLineEnd(collapsedLines - 1) < candidate.length && safe < 200) {
            if (body.isNullOrEmpty()) break

            // 再多删除 1 字符
            body = body.subSequence(0, body.length - 1).trim()
            candidate = SpannableStringBuilder(body).append(expandSpan)

            super.setText(candidate, BufferType.SPANNABLE)
            maxLines = collapsedLines
            safe++
        }

        // ----- 给 expand 区域设置 Clickable -----
        val start = candidate.length - expandText.length
        val end = candidate.length

        val spannable = SpannableString(candidate)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    expand()
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Cached so collapse can restore it without truncating again.
        collapsedText = spannable
        super.setText(spannable, BufferType.SPANNABLE)
        maxLines = collapsedLines
    }

    // -------------------------------------------------------
    // 展开
    // -------------------------------------------------------
    private fun expand() {
        if (expanded) return

        expanded = true
        // The height is read before the text changes, so the animation starts from the collapsed
        // size.
        val start = height

        val span = SpannableStringBuilder(fullText)
            .append(" ")
            .append(collapseText)

        span.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    collapse()
                }
            },
            span.length - collapseText.length,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        super.setText(span, BufferType.SPANNABLE)
        maxLines = Int.MAX_VALUE

        // Measuring at the exact current width with unbounded height gives the height the full
        // text needs.
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        animateHeight(start, measuredHeight)
    }

    // -------------------------------------------------------
    // 折叠
    // -------------------------------------------------------
    private fun collapse() {
        if (!expanded) return

        expanded = false
        val start = height

        // With no cached form, the text is truncated now, falling back to the full text if that
        // still yields nothing.
        val targetText = collapsedText ?: run {
            truncateText()
            collapsedText ?: fullText
        }

        super.setText(targetText, BufferType.SPANNABLE)
        maxLines = collapsedLines

        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        animateHeight(start, measuredHeight)
    }

    // -------------------------------------------------------
    // 高度动画
    // -------------------------------------------------------
    private fun animateHeight(from: Int, to: Int) {
        val anim = ValueAnimator.ofInt(from, to)
        anim.duration = animationDuration
        anim.interpolator = DecelerateInterpolator()
        anim.addUpdateListener {
            val h = it.animatedValue as Int
            val p = layoutParams
            p.height = h
            layoutParams = p
            requestLayout()
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Going back to wrap content after the animation lets later text changes resize
                // the view normally.
                val p = layoutParams
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = p
            }
        })
        anim.start()
    }

    // -------------------------------------------------------
    // measure 时宽度变化才刷新
    // -------------------------------------------------------
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Reacting only to width changes avoids a loop, since updateText itself sets text and
        // triggers new measures.
        if (measuredWidth != lastWidth) {
            lastWidth = measuredWidth
            post { this.updateText() }
        }
    }

    fun setCollapsedLines(v: Int) {
        collapsedLines = v
        post { this.updateText() }
    }

    /**
     * Every outside setText lands here and resets to the collapsed state. Internal code calls
     * super.setText so the truncated text never replaces fullText.
     */
    override fun setText(text: CharSequence?, type: BufferType) {
        fullText = text ?: ""
        expanded = false
        collapsedText = null

        super.setText(fullText, type)

        post {
            // Recording the width first keeps onMeasure from scheduling a second update for the
            // same width.
            lastWidth = width
            updateText()
        }
    }
}
