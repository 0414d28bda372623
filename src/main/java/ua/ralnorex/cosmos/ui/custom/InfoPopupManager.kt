/*
 * Shows a single PopupWindow with a title, a description and an arrow next to an anchor view, and
 * dismisses it when the given lifecycle is destroyed. The layout comes from a ViewHandler, either
 * the one passed in or one inflated for the theme string, and every method reaches the views
 * through it. The constructor builds the window once and styles it; show then binds the texts,
 * optionally switches to the gradient look, and measures the popup to place it above or below the
 * anchor. The same window and views are reused for each show call, so styling changed by one call
 * remains for the next.
 */
package ua.ralnorex.cosmos.ui.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ralmetro.android.R
import com.ralmetro.android.databinding.PopupInfoBinding
import com.ralmetro.android.databinding.PopupInfoGradientBinding
import com.ralmetro.android.databinding.PopupInfoWhiteBinding

import kotlin.math.abs

import ua.ralnorex.cosmos.ui.menu.theme.ThemeType
import ua.gartevan.cosmos.utils.applyTintToDrawable
import ua.gartevan.cosmos.utils.getColorCompat
import ua.gartevan.cosmos.utils.getDrawableCompat
import ua.gartevan.cosmos.utils.tintImageView

class InfoPopupManager(
    private val context: Context,
    lifecycle: Lifecycle,
    private val enableElevation: Boolean = true,
    private val outsideTouchable: Boolean = true,
    private val tintColor: Int = R.color.z,
    private val descriptionTextColor: Int = R.color.Q1,
    private val titleTextColor: Int = R.color.E1,
    private val padding: Int = R.dimen.x,
    private val arrowMode: ArrowMode = ArrowMode.AUTO,
    private val singleTheme: String = "",
    private val customHandler: ViewHandler? = null
) : LifecycleEventObserver {

    /**
     * A given customHandler wins; otherwise the LIGHT theme's themeType picks the white layout,
     * the literal "THEM_GRADIENT" picks the gradient layout, and any other value, including an
     * empty one, falls back to the default layout.
     */
    private val handler: ViewHandler = customHandler ?: run {
        val inflater = LayoutInflater.from(context)
        when {
            singleTheme == ThemeType.LIGHT.themeType -> ViewHandler.White(PopupInfoWhiteBinding.inflate(inflater))
            singleTheme == "THEM_GRADIENT" -> ViewHandler.Gradient(PopupInfoGradientBinding.inflate(inflater))
            else -> ViewHandler.Default(PopupInfoBinding.inflate(inflater))
        }
    }

    /**
     * Read from the system resources, so these are the full display size in pixels rather than
     * values from this context's resources.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    private var popupWindow: PopupWindow? = null
    private var maxWidth: Int = context.resources.getDimension(R.dimen.G).toInt()
    /**
     * Captured once from the inflated layout so updateVisibility can restore the margin after
     * zeroing it while the title is hidden.
     */
    private val descriptionTopMargin: Int =
        (handler.descriptionView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    val bottomArrow get() = handler.bottomArrow
    val topArrow get() = handler.topArrow
    val container get() = handler.container
    val descriptionView get() = handler.descriptionView
    val rootView get() = handler.rootView
    val titleView get() = handler.titleView

    /**
     * The window wraps rootView at WRAP_CONTENT with a transparent background, so only the
     * layout's own drawables show; the styling calls that follow change the same views the window
     * holds.
     */
    init {
        popupWindow = PopupWindow(
            rootView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        descriptionView.maxWidth = maxWidth
        popupWindow?.isOutsideTouchable = outsideTouchable
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        applyElevation()
        tintIcons()
        applyTextColor()
        applyTitleColor()
        applyBackgroundColor()
        applyPadding()
        // Registering here lets onStateChanged dismiss the popup on ON_DESTROY without the caller
        // calling dismiss.
        lifecycle.addObserver(this)

        // The custom view, if present, closes the popup on click
        handler.customView?.setOnClickListener { dismiss() }
    }

    private fun bindTexts(title: String, text: String) {
        titleView.text = title
        descriptionView.text = text
        updateVisibility(title, text)
    }

    /**
     * Blank strings hide their view; the description's top margin is kept only while the title
     * shows, so a lone description has no gap above it.
     */
    private fun updateVisibility(title: String, text: String) {
        titleView.isVisible = title.isNotBlank()
        descriptionView.isVisible = text.isNotBlank()

        (descriptionView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            if (titleView.isVisible) descriptionTopMargin else 0
    }

    /**
     * UP puts the popup below the anchor with the top arrow, BOTTOM puts it above with the bottom
     * arrow. AUTO shows it above when less than half the screen lies below the anchor's top: with
     * screenHeight 2000, anchorY 1200 gives 800 < 1000, so above; anchorY 800 gives 1200, so
     * below.
     */
    private fun shouldShowAbove(anchorY: Int): Boolean = when (arrowMode) {
        ArrowMode.UP -> false
        ArrowMode.BOTTOM -> true
        ArrowMode.AUTO -> (screenHeight - anchorY) < (screenHeight / 2)
    }

    /**
     * Like the text and background color setters, tinting runs only when singleTheme is empty;
     * named themes keep the colors from their own layouts.
     */
    private fun tintIcons() {
        if (singleTheme.isEmpty()) topArrow.applyTintToDrawable(tintColor)
        if (singleTheme.isEmpty()) bottomArrow.applyTintToDrawable(tintColor)
    }

    /**
     * Exactly one arrow is visible, on the side facing the anchor: below the popup when it shows
     * above, above it otherwise.
     */
    private fun setArrowDirection(showAboveView: Boolean) {
        topArrow.isVisible = !showAboveView
        bottomArrow.isVisible = showAboveView
    }

    /**
     * Recolors only when the container background is a GradientDrawable; any other background is
     * left as it is.
     */
    private fun applyBackgroundColor() {
        (container.background as? GradientDrawable)?.let {
            if (singleTheme.isEmpty()) it.setColor(context.getColorCompat(tintColor))
        }
    }

    private fun applyPadding() {
        val pad = context.resources.getDimension(padding).toInt()
        container.setPadding(pad, pad, pad, pad)
    }

    private fun applyTextColor() {
        if (singleTheme.isEmpty()) descriptionView.setTextColor(context.getColorCompat(descriptionTextColor))
    }

    private fun applyElevation() {
        val elevationInPixels = if (enableElevation)
            context.resources.getDimension(R.dimen.F).toFloat()
        else 0f
        topArrow.elevation = elevationInPixels
        bottomArrow.elevation = elevationInPixels
        container.elevation = elevationInPixels
    }

    /**
     * Used for error popups; it replaces the container background and recolors both arrows and
     * both texts, and nothing here puts the earlier styling back, so later show calls keep this
     * look.
     */
    private fun applyGradientTheme() {
        container.background = rootView.context.getDrawableCompat(R.drawable.xf)
        topArrow.tintImageView(R.color.D0)
        bottomArrow.tintImageView(R.color.D0)
        val color = rootView.context.getColorCompat(R.color.M0)
        titleView.setTextColor(color)
        descriptionView.setTextColor(color)
    }

    private fun applyTitleColor() {
        if (singleTheme.isEmpty()) titleView.setTextColor(context.getColorCompat(titleTextColor))
    }

    private fun showAtAnchor(anchor: View) {
        // Flushes data binding first so the measurements below see the current content.
        handler.executePendingBindings()

        val loc = IntArray(2).also { anchor.getLocationInWindow(it) }
        val (anchorX, anchorY) = loc

        val showAbove = shouldShowAbove(anchorY)
        setArrowDirection(showAbove)

        // The margins are cleared before measuring so a marginStart left from an earlier show does
        // not feed into the measured sizes.
        val arrow = if (showAbove) bottomArrow else topArrow
        (arrow.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)

        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        arrow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val popupHeight = rootView.measuredHeight
        val popupWidth = rootView.measuredWidth

        // Above: the popup's bottom meets the anchor's top; below: the popup's top meets the
        // anchor's bottom.
        val popupY = if (showAbove) anchorY - popupHeight else anchorY + anchor.measuredHeight
        // Lines the popup's right edge up with the anchor's right edge, shifted right by the
        // root's horizontal padding. Example: anchorX 600, anchor width 100, popup width 400 and
        // padding 16 on each side give 600 - 400 + 100 + 32 = 332.
        val popupX = anchorX - popupWidth + anchor.measuredWidth + rootView.paddingStart + rootView.paddingEnd

        // Place the arrow under the horizontal center of the anchor
        (arrow.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(0, 0, 0, 0)
            // The anchor's center inside the popup, less the root's start padding and half the
            // arrow: with the numbers above and a 24 px arrow, (600 - 332 + 50) - 16 - 12 = 290.
            // When popupX is zero or negative, its size is subtracted as well.
            var marginStart = (anchorX - popupX + anchor.measuredWidth / 2) -
                    rootView.paddingStart - (arrow.measuredWidth / 2)
            if (popupX <= 0) marginStart -= abs(popupX)
            this.marginStart = marginStart
            arrow.requestLayout()
        }

        // The coordinates come from getLocationInWindow, so they are relative to the anchor's
        // window.
        popupWindow?.showAtLocation(anchor, Gravity.START or Gravity.TOP, popupX, popupY)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    /**
     * Applies the same padding to both sides of the root and lowers maxWidth only when it no
     * longer fits; it never raises it. With screenWidth 1080, padding 32 and container padding 16
     * on each side, the limit is 1080 - 64 + 32 = 1048.
     */
    fun updateHorizontalPadding(padding: Int) {
        rootView.setPadding(padding, rootView.paddingTop, padding, rootView.paddingBottom)
        val maxAvailableWidth = screenWidth - (padding * 2) + container.paddingStart + container.paddingEnd
        if (maxWidth > maxAvailableWidth) setMaxWidth(maxAvailableWidth)
    }

    /**
     * Texts are bound before showAtAnchor so measuring uses them; the default empty strings hide
     * both text views.
     */
    fun show(anchor: View, title: String = "", text: String = "", isError: Boolean = false) {
        bindTexts(title, text)
        if (isError) applyGradientTheme()
        showAtAnchor(anchor)
    }

    /**
     * Only the description view is limited; no max width is set on the title here.
     */
    fun setMaxWidth(value: Int) {
        maxWidth = value
        descriptionView.maxWidth = maxWidth
    }
}
