/*
 * Helper and extension functions for Android views: dp and sp conversion, styling Material text
 * fields and tabs, turning HTML links into colored clickable spans, locating text ranges on
 * screen, enabling or disabling whole view trees, and resizing a ViewPager2 to its pages. Most act
 * directly on the view passed in and keep no state of their own. Functions that depend on line
 * counts or laid-out sizes either act at once when layout has settled or register a layout
 * listener that runs once and then removes itself. setHtmlTextWithLinks uses getSpanBounds to log
 * where a clicked link sits, and syncPagerHeight measures pages through measureHeight.
 */
package ua.gartevan.cosmos.utils

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * Tints the start icon with startIconTint now, then switches between startFocusTint and
 * startIconTint whenever the inner EditText gains or loses focus. This replaces any focus listener
 * already set on that EditText.
 */
fun TextInputLayout.tintStartIconOnFocus(
    @ColorRes startIconTint: Int,
    @ColorRes startFocusTint: Int
) {
    val startIcon = findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_start_icon)
    startIcon.tintImageView(startIconTint)

    editText?.setOnFocusChangeListener { view, hasFocus ->
        startIcon.tintImageView(if (hasFocus) startFocusTint else startIconTint)
    }
}

fun TextInputLayout.setThickBoxStroke() {
    // The dp value becomes whole pixels for the current density, for example 2dp at density 2.75
    // gives 5.5, truncated to 5px.
    boxStrokeWidth = 2.dpToPx(context)
}
fun TextInputLayout.setThinBoxStroke() {
    boxStrokeWidth = 1.dpToPx(context)
}


/**
 * Parses fullText as HTML and replaces every URLSpan with a ClickableSpan over the same range and
 * flags. It then assigns the result to textView and returns it. A click calls onLinkClick when one
 * is given, otherwise it opens the link's URL with ACTION_VIEW. The caller must give textView a
 * movement method such as LinkMovementMethod for clicks to reach the spans.
 */
fun setHtmlTextWithLinks(
    textView: TextView,
    fullText: String,
    @ColorRes col: Int = com.ralmetro.android.R.color.Q1,
    colorInt: Int = 0,
    onLinkClick: ((View) -> Unit)? = null
):SpannableString {
    val spanned = Utils.fromHtml(fullText)
    val spannable = SpannableString(spanned)
    // The spans are collected before the loop, so removing and adding spans inside it does not
    // change which ones are visited.
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (urlSpan in spans) {
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        spannable.removeSpan(urlSpan) // удаляем стандартный span

        // The replacement span captures urlSpan, so its URL is still readable after the span has
        // been removed from the text.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (onLinkClick != null) {
                    // Log the link's on-screen bounds before delegating the click
                    val textView = widget as? TextView
                    textView?.let {
                        // getSpanBounds returns null while the TextView has no layout, and in that
                        // case nothing is logged before the click is passed on.
                        getSpanBounds(it, start, end)?.let {
                            logDebug(
                            "fifi Position Text Pos: x=${it.first}, y=${it.second}, width=${it.third}, height=${it.fourth}")
                        }
                    }
                    onLinkClick(widget)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlSpan.url))
                    widget.context.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // A colorInt of 0 selects the resource color col instead. Only in the colorInt
                // branch are the background and link colors also cleared.
                if(colorInt != 0){
                    ds.color = colorInt
                    ds.bgColor = 0
                    ds.linkColor = 0
                } else {
                    // The color is resolved on every draw, from the context of the outer textView
                    // rather than from the widget being drawn.
                    ds.color =  ContextCompat.getColor(textView.context, col)
                }

                ds.isUnderlineText = true
            }
        }, start, end, flags)
    }

    textView.text = spannable
    return spannable
}


/**
 * Returns without change if the tab, its custom view or the vB TextView inside it is missing.
 * Otherwise selected and unselected tabs each get their own font resource, weight and color.
 */
fun setTabSelectedStyle(tab: TabLayout.Tab?, isSelect: Boolean) {
    val textView = tab?.customView?.findViewById<TextView>(com.ralmetro.android.R.id.vB) ?: return
    val context = textView.context
    if (isSelect) {
        textView.setTypeface(ResourcesCompat.getFont(context, com.ralmetro.android.R.font.e), Typeface.BOLD)
        textView.setTextColor(ContextCompat.getColor(context, com.ralmetro.android.R.color.H1))
    } else {
        textView.setTypeface(ResourcesCompat.getFont(context, com.ralmetro.android.R.font.c), Typeface.NORMAL)
        textView.setTextColor(ContextCompat.getColor(context, com.ralmetro.android.R.color.G1))
    }
}


/**
 * The default typeface is loaded from a font resource at call time. A null tab does nothing.
 */
fun TabLayout.Tab?.setTabTextStyle(
    context: Context,
    @ColorRes colorResId: Int,
    typeFace: Typeface? =  ResourcesCompat.getFont(context, com.ralmetro.android.R.font.c)
) {
    val textView = this?.customView?.findViewById<TextView>(com.ralmetro.android.R.id.pB)
    textView?.run {
        // A title tagged "weekend_trading" always gets the fixed color state list, whatever
        // colorResId is passed.
        if (tag == "weekend_trading") {
            setTextColor(ContextCompat.getColorStateList(context, com.ralmetro.android.R.color.n))
        } else {
            setTextColor(ContextCompat.getColorStateList(context, colorResId))
        }
        typeface = typeFace
    }

    // The same typeface is also applied to any vB TextView found in the tab's own view.
    this?.view?.findViewById<TextView>(com.ralmetro.android.R.id.vB)?.run {
        typeface = typeFace
    }
}


/**
 * Returns without change when the layout has no error label view. Otherwise it clears the padding
 * of the label's parent frame and gives the frame's LinearLayout parent top and bottom padding
 * converted from dp.
 */
fun TextInputLayout.setTextInputPadding(startDp: Int = 0, topDp: Int = 0, endDp: Int = 0, bottomDp: Int = 0){
    val innerTextView = findViewById<TextView?>(com.google.android.material.R.id.textinput_error) ?: return
    val inputFrame = innerTextView.parent as FrameLayout
    inputFrame.setPadding(0, 0, 0, 0)

    val containerLinearLayout = inputFrame.parent as LinearLayout
    containerLinearLayout.setPadding(
        0,
        topDp.dpToPx(innerTextView.context),
        0,
        bottomDp.dpToPx(innerTextView.context)
    )
}

/**
 * Tab title line counts are only known after layout. The check therefore runs at once when layout
 * has settled, or else once on the next layout pass, because the listener removes itself before it
 * acts.
 */
fun fixTabModeOnLayout(tabLayout: TabLayout) {
    if (tabLayout.isLaidOut && !tabLayout.isLayoutRequested) {
        fixTabMode(tabLayout)
    } else {
        tabLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                fixTabMode(tabLayout)
            }
        })
    }
}

/**
 * Switches a fixed-mode TabLayout to scrollable as soon as any tab title wraps onto more than one
 * line, and never switches it back. It treats the TabLayout's first child as holding one view per
 * tab and each tab view's second child as its title. Tabs that do not fit this shape are skipped.
 */
private fun fixTabMode(tabLayout: TabLayout) {
    if (tabLayout.tabMode == TabLayout.MODE_SCROLLABLE) return

    val tabStrip = tabLayout.getChildAt(0) as? ViewGroup ?: return

    for (i in 0 until tabLayout.tabCount) {
        val tabView = tabStrip.getChildAt(i) as? ViewGroup ?: continue
        if (tabView.childCount <= 1) continue

        val title = tabView.getChildAt(1) as? TextView ?: continue
        if (title.lineCount > 1) {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            break
        }
    }
}

fun TextInputLayout.setDefaultHintColorRes(@ColorRes defaultHintColorResId: Int) {
    setDefaultHintTextColor(ContextCompat.getColorStateList(context, defaultHintColorResId))
}

/**
 * A listener that returns true consumes every touch on this view and on each descendant present
 * now. Views added later are not covered.
 */
fun View.disableTouchRecursively() {
    setOnTouchListener { _, _ -> true }
    if (this is ViewGroup) {
        repeat(childCount) {
            getChildAt(it).disableTouchRecursively()
        }
    }
}

/**
 * Multiplies by the display density and truncates toward zero: 3dp at density 2.625 gives 7.875,
 * returned as 7.
 */
fun Int.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Same conversion as dpToPx, but the fractional pixel is kept.
 */
fun Float.dpToPxFloat(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    )
}

fun View.setEnabledAlpha(isEnabled: Boolean, hasDisabledView: Boolean = true) {
    this.isEnabled = isEnabled
    // The alpha of 0.7 is used only when disabling with hasDisabledView true. Enabling the view,
    // or passing false, restores full opacity.
    alpha = if (!isEnabled && hasDisabledView) 0.7F else 1.0F
}

/**
 * Replaces any existing LayoutTransition. setAnimateParentHierarchy(false) confines the animations
 * to this group, so its ancestors are not animated along with it.
 */
fun ViewGroup.enableLayoutTransitions() {
    LayoutTransition().also {
        it.enableTransitionType(LayoutTransition.CHANGING)
        it.enableTransitionType(LayoutTransition.DISAPPEARING)
        it.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
        it.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        it.enableTransitionType(LayoutTransition.APPEARING)
        it.setAnimateParentHierarchy(false)

        layoutTransition = it
    }
}

/**
 * Passes T's class to the non-reified search and casts the result back to T.
 */
inline fun <reified T> View.findViewOfType(): T? {
    return findViewOfType(T::class.java) as? T
}

/**
 * Depth-first, pre-order search that starts with this view itself and returns the first match, or
 * null when nothing matches.
 */
fun View.findViewOfType(clazz: Class<*>): View? {
    if (clazz.isInstance(this)) return clazz.cast(this) as View

    if (this is ViewGroup) {
        repeat(childCount) { i ->
            getChildAt(i).findViewOfType(clazz)?.let { return it }
        }
    }

    return null
}

/**
 * Displays the full label for the BottomNavigationView tabs.
 */
fun BottomNavigationView.fixBottomNavigationLabels() {
    // Any exception while adjusting the labels is caught and only logged, so the caller continues
    // either way.
    runCatching {
        val bottomNavigationMenuView = this.getChildAt(0) as? BottomNavigationMenuView

        bottomNavigationMenuView?.run {
            repeat(childCount) { index ->
                val itemView = getChildAt(index)
                // Both the small and the large label of every item become single-line, with no
                // ellipsis and unbounded width, so the text is not cut short.
                listOf(R.id.navigation_bar_item_small_label_view, R.id.navigation_bar_item_large_label_view).forEach { labelInt ->
                    itemView.findViewById<TextView?>(labelInt)?.run {
                        ellipsize = null
                        isSingleLine = true
                        maxWidth = Int.MAX_VALUE
                    }
                }
            }
        }
    }.onFailure {
        logError("fifi error fixTabAdaptationArab ${it.message}")
    }
}


/**
 * Returns the box of the character range relative to the TextView: x and y add the left and top
 * padding, and the height runs from the first line's top to the last line's bottom. For a wrapped
 * range, left and right are taken over all lines. Example: a link starting at x=200 on a line
 * ending at x=300 and continuing to x=80 on the next line gives left 0, right 300 and width 300.
 * Returns null when there is no layout.
 */
fun getSpanBounds(textView: TextView, startSpan: Int, endSpan: Int): Quadruple<Int, Int, Int, Int>? {
    val layout = textView.layout ?: return null
    val paddingStart = textView.paddingLeft
    val paddingTop = textView.paddingTop

    val startLine = layout.getLineForOffset(startSpan)
    val endLine = layout.getLineForOffset(endSpan)

    val top    = paddingTop + layout.getLineTop(startLine)
    val bottom = paddingTop + layout.getLineBottom(endLine)
    val height = bottom - top

    // These sentinels are replaced by the first line's positions, because the loop runs at least
    // once whenever startSpan is not after endSpan.
    var left = Int.MAX_VALUE
    var right = Int.MIN_VALUE

    for (line in startLine..endLine) {
        val lineStart = maxOf(startSpan, layout.getLineStart(line))
        val lineEnd   = minOf(endSpan, layout.getLineEnd(line))

        val startX = layout.getPrimaryHorizontal(lineStart)
        val endX   = layout.getPrimaryHorizontal(lineEnd)

        if (startX < left) left = startX.toInt()
        if (endX > right) right = endX.toInt()
    }

    val width = right - left

    return Quadruple(
        first = paddingStart + left,
        second = top,
        third = width,
        fourth = height
    )
}


/**
 * Measures the view at its current exact width with unbounded height, which yields the height its
 * content needs rather than its current height. This replaces the view's measured size until the
 * next layout pass.
 */
private fun measureHeight(view: View): Int {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(widthSpec, heightSpec)
    return view.measuredHeight
}


/**
 * Shrinks the error icon button to zero width and height, so it takes no space. Does nothing if
 * the layout has no such view.
 */
fun TextInputLayout.hideEndIconLayout() {
    val container = this.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_error_icon)
    if (container != null) {
        val params = container.layoutParams
        params.height = 0
        params.width = 0
        container.layoutParams = params
    }
}

/**
 * Sets the height of the error text view to 0. Reassigning layoutParams makes the new height take
 * effect.
 */
fun TextInputLayout.collapseHintSpace() {
    val hintView = this.findViewById<View?>(R.id.textinput_error)
    if (hintView != null) {
        hintView.layoutParams.apply {
            height = 0
        }.also {
            hintView.layoutParams = it
        }
    }
}



/**
 * Called with scroll progress, it sets the pager's height between the heights of pages position
 * and position + 1, in proportion to positionOffset. Example: a current page of 400px, a next page
 * of 600px and an offset of 0.25 give 400 + 200 × 0.25 = 450. It returns unchanged when the
 * current page's view is not found, and uses the current height alone when there is no next page
 * view.
 */
fun ViewPager2.syncPagerHeight(position: Int, positionOffset: Float) {
    val currentView = (getChildAt(0) as? RecyclerView)?.layoutManager?.let { it as? LinearLayoutManager }?.run {
        findViewByPosition(position)
    } ?: return

    val nextView = (getChildAt(0) as? RecyclerView)?.layoutManager?.let { it as? LinearLayoutManager }?.run {
        findViewByPosition(position + 1)
    }

    val currentHeight = measureHeight(currentView)
    val nextHeight = if (nextView != null) measureHeight(nextView) else currentHeight

    val targetHeight = if (nextView != null) {
        currentHeight + ((nextHeight - currentHeight) * positionOffset).toInt()
    } else {
        currentHeight
    }

    val params = layoutParams
    params.height = targetHeight
    layoutParams = params
    invalidate()
}

fun RecyclerView.clearItemDecorations() {
    // Index 0 is always the one removed, because each removal shifts the remaining decorations
    // down.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun View.setEnabledRecursively(isEnable: Boolean, targetViewForExclude: Int = 0, ) {
    // A view whose id equals targetViewForExclude is skipped together with its whole subtree. With
    // the default of 0, views without an id (View.NO_ID, -1) are still visited.
    if (id != targetViewForExclude) {
        isEnabled = isEnable
        if (this is ViewGroup) {
            this.children.forEach { child -> child.setEnabledRecursively(isEnable, targetViewForExclude) }
        }
    }
}

/**
 * The hint appearance is resolved from the theme attribute through getThemeAttrData. It is applied
 * now if layout has settled, or else once after the next layout pass.
 */
fun setHintAppearanceWhenLaidOut(textInputLayout: TextInputLayout, @AttrRes hintStyleAttr: Int) {
    if (textInputLayout.isLaidOut && !textInputLayout.isLayoutRequested) {
        textInputLayout.setHintTextAppearance(textInputLayout.context.getThemeAttrData(hintStyleAttr))
    } else {
        textInputLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v?.removeOnLayoutChangeListener(this)
                textInputLayout.setHintTextAppearance(textInputLayout.context.getThemeAttrData(hintStyleAttr))
            }
        })
    }
}

fun TextInputLayout.setErrorFromResource(errorResId: Int?, localizationManager: LocalizationManager) {
    // A null id clears the error and resets the padding to zero. Otherwise 3dp is added above and
    // below. The error is set first, so its label exists when the padding is applied.
    error = errorResId?.let { localizationManager.getText(it) }
    when (errorResId) {
        null -> setTextInputPadding()
        else -> setTextInputPadding(topDp = 3, bottomDp = 3)
    }
}

fun TextView.setUnderlinedText(str: String) {
    text = SpannableString(str).apply {
        // The span covers the whole string; an empty string gets a zero-length span.
        setSpan(UnderlineSpan(), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = when (visible) {
        true -> View.VISIBLE
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        false -> View.GONE
    }
}

/**
 * Convert SP to DP
 */
fun Float.spToDp(context: Context): Float {
    // Converting with the font scale and then dividing by density yields dp scaled by the user's
    // font size, for example 10sp at font scale 1.3 gives 13.
    return android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_SP, 
        this, 
        context.resources.displayMetrics
    ) / context.resources.displayMetrics.density
}

/**
 * Shows the text as HTML with clickable links.
 */
fun TextView.setHtmlText(text: String) {
    this.text = Utils.fromHtml(text)
    // This lets the links produced from the HTML respond to taps, and it replaces any movement
    // method already set.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Clears the padding around the input frame (setTextInputPadding with its defaults).
 */
fun TextInputLayout.applyPadding() = setTextInputPadding()
