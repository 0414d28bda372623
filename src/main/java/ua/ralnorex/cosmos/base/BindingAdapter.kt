/*
 * Data binding adapters and plain helper functions that push localized strings, colors, tints,
 * backgrounds, images, visibility and sizes into Android views. Localized text comes from the
 * localizationManager of the DXMarketApplication reached through the view's application context.
 * When that cast fails, the adapter leaves the view untouched. Many adapters treat an id of 0 as
 * nothing set and then skip the call or write an empty string, while others pass 0 straight to the
 * platform call. The unannotated functions near the end carry no binding attribute and only
 * forward to the annotated adapters, so changing an adapter changes every alias that calls it.
 */
package ua.ralnorex.cosmos.base

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.Utils
import com.fullstory.FS
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import java.text.SimpleDateFormat
import ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.pagedlist.items.ColoredTextModel
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.ralnorex.cosmos.ui.utils.isRtlLayout
import ua.ralnorex.cosmos.utils.setAutoMirrored
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.loadBitmap

/**
 * Id 0 clears the text. Any other id is looked up and passed through Utils.fromHtml, so markup in
 * the translation becomes styled text.
 */
@BindingAdapter(value = ["localization_textRes"])
fun setLocalizedText(textView: TextView, localizationStringRes: Int) {
    val app = textView.context.applicationContext as? DXMarketApplication
    app?.let {
        textView.text = if (localizationStringRes == 0)
            ""
        else
            Utils.fromHtml(it.localizationManager.getText(localizationStringRes))
    }
}

/**
 * Picks the text in a fixed order. Id 0 gives defaultValue when it is not blank, else an empty
 * string. Otherwise a non-empty formatArgs is passed to getText as arguments; failing that, a
 * non-blank dynamicAppendString is appended to the plain lookup; failing that, the plain lookup is
 * used. So formatArgs win over the append string, and the two never apply together. With
 * requireAll = false, unset attributes arrive as null or 0.
 */
@BindingAdapter(
    value = ["localization_textRes", "localization_showRegisterTitle", "localization_showDemoTitle",
        "localization_interpolatedByIndexes", "localization_interpolateString", "localization_fallbackText"],
    requireAll = false
)
fun setLocalizedTextWithArgs(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>? = null,
        dynamicAppendString: String? = null,
        enableUpper: Boolean? = null,
        defaultValue: String? = null
) {
    val app = textView.context.applicationContext as? DXMarketApplication
    app?.let {
        textView.text = if (localizationStringRes == 0) {
            // The fallback applies only to id 0. It is not uppercased, since enableUpper is
            // checked only in the else branch.
            if (!defaultValue.isNullOrBlank()) defaultValue else ""
        } else {
            val text = when {
                // Example: formatArgs ["5", "EUR"] gives getText(id, "5", "EUR"). An empty array
                // falls through to the next cases instead of calling the vararg form with no
                // arguments.
                formatArgs?.isNotEmpty() == true -> it.localizationManager.getText(
                        localizationStringRes,
                        *formatArgs
                )

                // Example: a lookup of "Balance" with dynamicAppendString ": 100" yields "Balance:
                // 100". A blank append string such as " " is ignored.
                !dynamicAppendString.isNullOrBlank() ->
                    it.localizationManager.getText(localizationStringRes) + dynamicAppendString

                else -> it.localizationManager.getText(localizationStringRes)
            }
            // Kotlin's uppercase() uses the invariant locale, so the result does not depend on the
            // device language. Null or false keeps the case returned by the lookup.
            if (enableUpper == true) text.uppercase() else text
        }
    }
}

/**
 * Same lookup as setLocalizedText but without HTML parsing. The plain string goes to
 * TradeButton.setTitle, and id 0 sets an empty title.
 */
@BindingAdapter(value = ["localization_textRes"])
fun setTradeButtonTitle(tradeButton: TradeButton, localizationStringRes: Int) {
    val app = tradeButton.context.applicationContext as? DXMarketApplication
    app?.let {
        tradeButton.setTitle(if (localizationStringRes == 0)
            ""
        else
            it.localizationManager.getText(localizationStringRes)
        )
    }
}

/**
 * The state picks one of two background drawables, replaced on every bind. The view's own selected
 * flag is not touched.
 */
@BindingAdapter(value = ["selected"], requireAll = true)
fun setSelectedBackgroundDrawable(view: ImageView, isSelected: Boolean) {
    if (isSelected) view.setBackgroundResource(R.drawable.P2)
    else view.setBackgroundResource(R.drawable.O2)
}

/**
 * Id 0 keeps the current color. Any other id is resolved with ContextCompat.getColor against the
 * view's context, so theme-dependent color resources follow that context.
 */
@BindingAdapter("textColor")
fun setTextColorRes(textView: TextView, colorRes: Int) {
    if (colorRes != 0) {
        val color = ContextCompat.getColor(textView.context, colorRes)
        textView.setTextColor(color)
    }
}

/**
 * The selector is resolved as a ColorStateList, so the text color follows view states such as
 * pressed or selected. Id 0 keeps the current colors.
 */
@BindingAdapter("textColorStateList")
fun TextView.setTextColorStateListRes(@ColorRes colorSelectorRes: Int) {
    if (colorSelectorRes != 0)
        setTextColor(context.getColorStateList(colorSelectorRes))
}


/**
 * The width is edited on the existing params and reassigned, which makes the view request a new
 * layout. The view must already have layout params, as it does once a parent has inflated or added
 * it.
 */
@BindingAdapter(value = ["fullWidth"], requireAll = true)
fun setMatchParentWidth(view: ConstraintLayout, isMatchParent: Boolean) {
    val params = view.layoutParams
    params.width = if (isMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    view.layoutParams = params
}

/**
 * Unlike setViewSelected, this does not change isSelected. It only swaps between two fixed
 * background drawables.
 */
@BindingAdapter(value = ["selected"], requireAll = true)
fun setSelectedBackground(view: View, isSelected: Boolean) {
    if (isSelected) view.setBackgroundResource(R.drawable.gf)
    else view.setBackgroundResource(R.drawable.Pf)
}

/**
 * Each state takes its text color from a theme attribute and its typeface from a font resource, so
 * both are reset on every bind.
 */
@BindingAdapter(value = ["selected"], requireAll = true)
fun setSelectedTextStyle(view: TextView, isSelected: Boolean) {
    if (isSelected) {
        view.setTextColor(view.context.getThemeColor(R.attr.x0))
        view.typeface = ResourcesCompat.getFont(view.context, R.font.a)
    } else {
        view.setTextColor(view.context.getThemeColor(R.attr.G0))
        view.typeface = ResourcesCompat.getFont(view.context, R.font.c)

    }
}

/**
 * Sets the view's selected state, which state-based drawables and color selectors read when
 * drawing.
 */
@BindingAdapter(value = ["selected"], requireAll = true)
fun setViewSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

/**
 * Every id, including 0, goes to ContextCompat.getColor, which throws Resources.NotFoundException
 * for an id that names no color.
 */
@BindingAdapter(value = ["textColor"], requireAll = true)
fun setTextColorResId(view: TextView, colorResId: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, colorResId))
}

/**
 * All three attributes are optional: unset ids arrive as 0 and an unset URL as null. Everything
 * goes to loadBitmap with a fixed final argument of 0.
 */
@BindingAdapter(value = ["imageUrl", "defaultImage", "loadingBackground"], requireAll = false)
fun loadImageUrl(view: ImageView, @Nullable imageUrl: String?, defaultImageRes: Int, loadingBgRes: Int) {
    loadBitmap(view, imageUrl, defaultImageRes, loadingBgRes, 0)
}

/**
 * Id 0 hides the view with GONE so it takes no space. The id is still handed to
 * FS.Resources_setImageResource after the visibility is set.
 */
@BindingAdapter(value = ["icon"], requireAll = true)
fun setImageResourceWithVisibility(view: ImageView, icon: Int) {
    view.visibility = if (icon != 0) View.VISIBLE else View.GONE
    FS.Resources_setImageResource(view, icon)

}

@BindingAdapter(value = ["enable"])
fun setViewEnabled(view: View, enable: Boolean) {
    view.isEnabled = enable
}

/**
 * Id 0 keeps the current image instead of clearing it.
 */
@BindingAdapter(value = ["image_res_id"])
fun setImageResourceIfSet(view: ImageView, drawableRes: Int) {
    if (drawableRes != 0) {
        FS.Resources_setImageResource(view, drawableRes)
    }
}

/**
 * Both null and 0 mean no tint. A resolved theme color of 0, which is fully transparent, is
 * skipped as well, so the previous tint stays.
 */
@BindingAdapter(value = ["backgroundTintColorAttr"])
fun setBackgroundTintAttr(view: View, @AttrRes colorAttrRes: Int?) {
    if (colorAttrRes != null && colorAttrRes != 0) {
        val color = view.context.getThemeColor(colorAttrRes)
        if (color != 0) {
            view.backgroundTintList = ColorStateList.valueOf(color)
        }
    }
}

/**
 * The direction is passed with the view's context to InstrumentUtils.resolveDirectionColor, and
 * the returned color int is applied as is.
 */
@BindingAdapter("textColor")
fun TextView.setPriceChangeColor(direction: PriceChangeDirection) {
    setTextColor(InstrumentUtils.resolveDirectionColor(context, direction))
}

/**
 * The value is a ready color int, not a resource id, and is applied without a check, so 0 makes
 * the text fully transparent.
 */
@BindingAdapter("textColor")
fun TextView.setTextColorValue(color: Int) {
    setTextColor(color)
}

/**
 * Id 0 keeps the current color. Otherwise the attribute is resolved against the view's theme
 * through getThemeColor.
 */
@BindingAdapter(value = ["textColorAttr"])
fun setTextColorAttr(view: TextView, @AttrRes attrRes: Int) {
    if (attrRes != 0) {
        view.setTextColor(view.context.getThemeColor(attrRes))
    }
}

/**
 * isEnabled is read once per bind, so a later setEnabled without a rebind keeps the old color.
 * Disabled views prefer disabledTextColor, which is also resolved as a theme attribute, and fall
 * back to attrRes. Example: disabled, with disabledTextColor 0 and attrRes set, gives the attrRes
 * color. If both are 0 or null, the color is untouched.
 */
@BindingAdapter(value = ["textColorAttr", "disabledTextColorAttr"])
fun setTextColorByEnabled(
        view: TextView,
        @AttrRes attrRes: Int,
        disabledTextColor: Int?
) {
    if (view.isEnabled) {
        if (attrRes != 0) {
            view.setTextColor(view.context.getThemeColor(attrRes))
        }
    } else {
        when {
            disabledTextColor != null && disabledTextColor != 0 -> {
                view.setTextColor(view.context.getThemeColor(disabledTextColor))
            }

            attrRes != 0 -> {
                view.setTextColor(view.context.getThemeColor(attrRes))
            }
        }
    }
}

/**
 * Acts only when a drawable is already set. If the image is bound after this attribute, the
 * setAutoMirrored call is skipped.
 */
@BindingAdapter(value = ["colorFilterAutoMirrored"])
fun setImageColorFilter(view: ImageView, value: Boolean) {
    if (view.drawable != null) {
        view.setAutoMirrored(value)
    }
}

/**
 * Null and 0 keep the current tint. Otherwise the color resource is wrapped as a single-color list
 * and applied through ViewCompat.
 */
@BindingAdapter(value = ["backgroundTintRes"])
fun setBackgroundTintRes(view: View, @ColorRes colorRes: Int?) {
    if (colorRes != null && colorRes != 0) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes)))
    }
}

/**
 * Resolves with Context.getColor against the view's theme. A result of 0, which is fully
 * transparent, is skipped, so the old tint remains.
 */
@BindingAdapter("backgroundTintRes")
fun View.setBackgroundTintFromRes(@ColorRes colorRes: Int) {
    if (colorRes != 0) {
        val colorInt = context.getColor(colorRes)
        if (colorInt != 0) {
            backgroundTintList = ColorStateList.valueOf(colorInt)
        }
    }
}

/**
 * Id 0 returns early and keeps the current color.
 */
@BindingAdapter("textColorRes")
fun TextView.setTextColorFromRes(@ColorRes colorRes: Int) {
    if (colorRes == 0) return
    setTextColor(context.getColor(colorRes))
}

/**
 * Sets the image tint, not the background tint, from a theme attribute. Id 0 and a resolved color
 * of 0 both keep the current tint.
 */
@BindingAdapter(value = ["imageTint"])
fun setImageTintAttr(view: ImageView, @AttrRes colorAttrRes: Int) {
    if (colorAttrRes != 0) {
        val color = view.context.getThemeColor(colorAttrRes)
        if (color != 0) {
            view.imageTintList = ColorStateList.valueOf(color)
        }
    }
}

/**
 * A null model changes nothing. Otherwise the color is applied before the text. A colorAttrResId
 * of 0 keeps the current color, while the text is still replaced.
 */
@BindingAdapter(value = ["coloredText"])
fun setColoredText(view: TextView, coloredTextModel: ColoredTextModel?) {
    coloredTextModel?.let {
        setTextColorAttr(view, it.colorAttrResId)
        view.text = it.text
    }
}

/**
 * Null and 0 return early, so the existing background stays. setBackgroundResourceId below passes
 * every id on instead.
 */
@BindingAdapter(value = ["backgroundDrawableRes"])
fun setBackgroundDrawableRes(view: View, @DrawableRes drawableRes: Int?) {
    if (drawableRes == null || drawableRes == 0) return
    view.setBackgroundResource(drawableRes)
}

@BindingAdapter("backgroundRes")
fun View.setBackgroundResourceId(@DrawableRes drawableResId: Int) {
    // There is no check on the id: 0 reaches setBackgroundResource, which removes the background.
    setBackgroundResource(drawableResId)
}

/**
 * Start follows the layout direction: in RTL the drawable goes to the right slot, otherwise to the
 * left. setCompoundDrawablesWithIntrinsicBounds replaces all four slots, so top, bottom and the
 * other side are cleared, and value 0 clears the start slot too.
 */
@BindingAdapter("startDrawable")
fun TextView.setStartDrawable(value: Int) {
    if(isRtlLayout()) {
        setCompoundDrawablesWithIntrinsicBounds(0,0, value, 0)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(value,0, 0, 0)
    }
}

/**
 * Hint counterpart of setLocalizedText. Id 0 clears the hint, and the lookup is set as plain text
 * without HTML parsing.
 */
@BindingAdapter(value = ["localization_inputHintRes"])
fun setEditTextHint(editText: EditText, localizationStringRes: Int) {
    val app = editText.context.applicationContext as? DXMarketApplication
    app?.let {
        editText.hint =
            if (localizationStringRes == 0)
                ""
            else
                it.localizationManager.getText(localizationStringRes)
    }
}

/**
 * TextInputLayout is not a TextView, so the same attribute needs the separate adapter below, which
 * sets the hint on the layout itself.
 */
@BindingAdapter(value = ["localization_inputText"])
fun setHintText(textView: TextView, localizationStringRes: Int) {
    val app = textView.context.applicationContext as? DXMarketApplication
    app?.let {
        textView.hint =
            if (localizationStringRes == 0)
                ""
            else
                it.localizationManager.getText(localizationStringRes)
    }
}


@BindingAdapter(value = ["localization_inputText"])
fun setInputHintText(textView: TextInputLayout, localizationStringRes: Int) {
    val app = textView.context.applicationContext as? DXMarketApplication
    app?.let {
        textView.hint =
            if (localizationStringRes == 0)
                ""
            else
                it.localizationManager.getText(localizationStringRes)
    }
}

/**
 * All three attributes are required. The chosen id goes to setBackgroundResource unchecked, so 0
 * removes the background.
 */
@BindingAdapter(value = ["isSelectItem", "selectBackground", "unSelectBackground"], requireAll = true)
fun setBackgroundByState(view: View, isSelectItem: Boolean, selectBackground: Int, unSelectBackground: Int) {
    view.setBackgroundResource(
        if (!isSelectItem) unSelectBackground
        else selectBackground
    )
}

/**
 * Null and 0 hide the view with INVISIBLE, which keeps its space. Any other value shows the view
 * and sets its ConstraintLayout percent width; for example, 0.4f makes it 40% of the width between
 * its constraints.
 */
@BindingAdapter(value = ["app:backgroundWidthPercent"], requireAll = true)
fun setPercentWidth(view: View, percent: Float?) {
    if (percent != null && percent != 0f) {
        view.visibility = View.VISIBLE

        // The cast throws ClassCastException unless the params come from a ConstraintLayout
        // parent. The percent only takes effect when the view's width is match-constraint (0dp).
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentWidth = percent
        view.layoutParams = params
    } else {
        view.visibility = View.INVISIBLE
    }
}

/**
 * A new SimpleDateFormat is built on each bind with the localization manager's format locale and
 * the default time zone. The Long is read as milliseconds since the epoch; for example, pattern
 * "dd.MM.yyyy" with 0L gives "01.01.1970" in UTC. An invalid pattern throws
 * IllegalArgumentException.
 */
@BindingAdapter(value = ["timestamp", "dateFormat"])
fun setFormattedTimestamp(textView: TextView, timestamp: Long, formatPattern: String) {
    val app = textView.context.applicationContext as? DXMarketApplication
    app?.let {
        val formatter = SimpleDateFormat(formatPattern, it.localizationManager.getCurrentFormatLocale())
        textView.text = formatter.format(timestamp)
    }
}

/**
 * This and each six-argument function after it up to setTextResource forward their arguments
 * unchanged, in the same order, to setLocalizedTextWithArgs. Each therefore sets text only and
 * follows its precedence rules.
 */
fun bindText(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun bindTextRes(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setButtonText(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setDrawableStart(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setFormattedText(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setRadiusTextRes(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setStringRes(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setStringResource(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setText(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setTextColors(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setTextRes(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setTextResWithArgs(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

fun setTextResource(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
}

/**
 * Two-argument overload of setTextRes. It goes through setLocalizedText, so unlike the
 * six-argument form, the result is parsed as HTML.
 */
fun setTextRes(textView: TextView, localizationStringRes: Int) {
    setLocalizedText(textView, localizationStringRes)
}

/**
 * Like the localized text adapters, but the resulting string is parsed as HTML.
 */
fun setHtml(
        textView: TextView,
        localizationStringRes: Int,
        formatArgs: Array<String>?,
        dynamicAppendString: String?,
        enableUpper: Boolean?,
        defaultValue: String?
) {
    setLocalizedTextWithArgs(textView, localizationStringRes, formatArgs, dynamicAppendString, enableUpper, defaultValue)
    // setLocalizedTextWithArgs leaves any markup as plain characters, so toString() still holds
    // the tags for fromHtml. If the application cast fails, the view's previous text is reparsed
    // instead, losing any spans it had.
    textView.text = Utils.fromHtml(textView.text.toString())
}

/**
 * This and each ImageView function up to setViewFlag forward to setImageColorFilter, so each
 * applies only when a drawable is already set.
 */
fun applyImageFlag(view: ImageView, value: Boolean) {
    setImageColorFilter(view, value)
}

fun bindImageFlag(view: ImageView, value: Boolean) {
    setImageColorFilter(view, value)
}

/**
 * This two-parameter top-level function is separate from the view.setAutoMirrored extension called
 * inside setImageColorFilter, so the forwarding does not recurse.
 */
fun setAutoMirrored(view: ImageView, value: Boolean) {
    setImageColorFilter(view, value)
}

fun setImageFlag(view: ImageView, value: Boolean) {
    setImageColorFilter(view, value)
}

fun setImageState(view: ImageView, value: Boolean) {
    setImageColorFilter(view, value)
}

fun setMirroredInRtl(view: ImageView, value: Boolean) {
    setImageColorFilter(view, value)
}

fun setViewFlag(view: ImageView, value: Boolean) {
    setImageColorFilter(view, value)
}

/**
 * Each of the four visibility functions maps false to GONE, so hidden views give up their space.
 * setPercentWidth uses INVISIBLE instead.
 */
fun bindVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setIconVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun visible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setIconEnabled(view: ImageView, enabled: Boolean) {
    view.isEnabled = enabled
}

/**
 * The id is a text color theme attribute; 0 keeps the current color.
 */
fun bindAnimatedButtonStyle(textView: TextView, @AttrRes colorAttr: Int) {
    setTextColorAttr(textView, colorAttr)
}

/**
 * Localized text when an id is given (null keeps the text), then the text color when one is given:
 * a color resource, or a theme attribute that holds the color.
 */
fun bindButtonStyle(textView: TextView, localizationStringRes: Int?, @ColorRes colorRes: Int?) {
    localizationStringRes?.let { setLocalizedText(textView, it) }
    if (colorRes != null && colorRes != 0) {
        // getResourceTypeName separates attribute ids from color ids. An id that matches no
        // resource makes it throw Resources.NotFoundException.
        if (textView.resources.getResourceTypeName(colorRes) == "attr") setTextColorAttr(textView, colorRes)
        else textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }
}

/**
 * Unlike bindButtonStyle, the id is not nullable: 0 clears the text, and other ids are parsed as
 * HTML.
 */
fun bindFixedButtonStyle(textView: TextView, localizationStringRes: Int) {
    setLocalizedText(textView, localizationStringRes)
}

fun bindBackground(view: View, @DrawableRes drawableRes: Int?) {
    // An id whose resource type is attr is resolved through getThemeColor and set as a solid
    // background color. Null, 0 or any other id goes to setBackgroundDrawableRes, which ignores
    // null and 0.
    if (drawableRes != null && drawableRes != 0 && view.resources.getResourceTypeName(drawableRes) == "attr") view.setBackgroundColor(view.context.getThemeColor(drawableRes))
    else setBackgroundDrawableRes(view, drawableRes)
}

fun setButtonColor(view: View, @DrawableRes drawableRes: Int?) {
    setBackgroundDrawableRes(view, drawableRes)
}

/**
 * There is no 0 check here or in setBackgroundRes, so 0 removes the background.
 */
fun bindBackgroundResource(view: View, @DrawableRes drawableRes: Int) {
    view.setBackgroundResource(drawableRes)
}

fun setBackgroundRes(view: View, @DrawableRes drawableRes: Int) {
    view.setBackgroundResource(drawableRes)
}

fun setBackgroundTint(view: View, @AttrRes colorAttrRes: Int?) {
    setBackgroundTintAttr(view, colorAttrRes)
}

/**
 * bindImage, setImageRes and setImageResource all keep the current image for id 0, through
 * setImageResourceIfSet.
 */
fun bindImage(view: ImageView, @DrawableRes drawableRes: Int) {
    setImageResourceIfSet(view, drawableRes)
}

fun setImageRes(view: ImageView, @DrawableRes drawableRes: Int) {
    setImageResourceIfSet(view, drawableRes)
}

fun setImageResource(view: ImageView, @DrawableRes drawableRes: Int) {
    setImageResourceIfSet(view, drawableRes)
}

/**
 * Unlike the image aliases above, id 0 hides the icon with GONE.
 */
fun setSubCategoryIconRes(view: ImageView, @DrawableRes icon: Int) {
    setImageResourceWithVisibility(view, icon)
}

/**
 * Both setImageTint and setTint take a theme attribute. setTintColor below takes a color resource
 * instead.
 */
fun setImageTint(view: ImageView, @AttrRes colorAttrRes: Int) {
    setImageTintAttr(view, colorAttrRes)
}

fun setTint(view: ImageView, @AttrRes colorAttrRes: Int) {
    setImageTintAttr(view, colorAttrRes)
}

/**
 * The id is a color resource; 0 keeps the current tint.
 */
fun setTintColor(view: ImageView, @ColorRes colorRes: Int) {
    if (colorRes != 0) {
        view.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes))
    }
}

/**
 * Goes through the RTL-aware setStartDrawable, so the other compound drawables are cleared as
 * well.
 */
fun setDrawableSrc(textView: TextView, @DrawableRes drawableRes: Int) {
    textView.setStartDrawable(drawableRes)
}

fun setHintRes(editText: EditText, localizationStringRes: Int) {
    setEditTextHint(editText, localizationStringRes)
}

fun setHintResource(textView: TextView, localizationStringRes: Int) {
    setHintText(textView, localizationStringRes)
}

/**
 * Same call as loadImageUrl without a binding attribute, including the fixed final argument of 0.
 */
fun loadImage(view: ImageView, imageUrl: String?, defaultImageRes: Int, loadingBgRes: Int) {
    loadBitmap(view, imageUrl, defaultImageRes, loadingBgRes, 0)
}

fun setDateText(textView: TextView, timestamp: Long, formatPattern: String) {
    setFormattedTimestamp(textView, timestamp, formatPattern)
}

/**
 * Needs a ConstraintLayout parent, as setPercentWidth does. Null or 0 leaves the view INVISIBLE.
 */
fun setProgressFilled(view: View, percent: Float?) {
    setPercentWidth(view, percent)
}

fun setSelectableBackground(view: View, isSelectItem: Boolean, selectBackground: Int, unSelectBackground: Int) {
    setBackgroundByState(view, isSelectItem, selectBackground, unSelectBackground)
}

fun setSelectedState(view: View, selected: Boolean) {
    setViewSelected(view, selected)
}
