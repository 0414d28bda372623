/*
 * Data binding adapters and plain helper functions that set visibility, opacity, layout
 * parameters, drawables, spinner items, and localized texts and hints on views. Localized strings
 * come from the application's localization manager, looked up by an integer key id. A null key
 * leaves the view unchanged, and 0 clears the text or hint; the hintKey adapter also clears on -1.
 * Many of the unannotated helpers lower in the file forward to the annotated adapters, so both
 * paths share the same rules. The layout adapters change the view's layout params and assign them
 * back, which makes the view request a new layout.
 */
package ua.gartevan.cosmos.utils

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.UIUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import ua.gartevan.cosmos.ui.bet.alerts.editor.DecimalDigitsInputFilter
import ua.gartevan.cosmos.ui.feeds.FeedItemModel
import ua.gartevan.cosmos.utils.ui.OpacityLevel

/**
 * Sets the view's width as a share of its ConstraintLayout parent. A view with any other parent is
 * left unchanged.
 */
fun setWidthPercent(
    view: View,
    widthPercent: Float
) {
    val constraintLayout = view.parent as? ConstraintLayout ?: return
    var adjustedWidthPercent = widthPercent

    // Values at or beyond the ends are moved just inside them: 0 or -2 becomes 0.001, 1 or 1.5
    // becomes 0.999, and 0.4 passes through unchanged.
    if (widthPercent <= 0f) {
        adjustedWidthPercent = 0.001f
    } else if (widthPercent >= 1f) {
        adjustedWidthPercent = 0.999f
    }

    // Cloning copies the layout's current constraints, so applying the set back changes only this
    // view's percent width.
    ConstraintSet()
        .apply {
            clone(constraintLayout)
            constrainPercentWidth(view.id, adjustedWidthPercent)
        }
        .applyTo(constraintLayout)
}

/**
 * With requireAll false, the adapter also runs when only one attribute is bound, and an unbound
 * defaultValue arrives as false. The application context must be CosmosApplication, because the
 * cast is unchecked.
 */
@BindingAdapter("visibleIfFeatureEnabled", "defaultValue", requireAll = false)
fun setVisibleIfFeatureEnabled(
    view: View,
    property: String,
    defaultProperty: Boolean
) {
    val cosmosApp = view.context.applicationContext as CosmosApplication
    view.visibility = if (cosmosApp.properties.isFeatureEnabled(property, defaultProperty)) View.VISIBLE else View.GONE
}

/**
 * When the flag is set, alpha takes the given level's value, or MID when no level is bound. When
 * the flag is clear, alpha takes DEFAULT.
 */
@BindingAdapter("opacity", "level", requireAll = false)
fun setOpacity(
    view: View,
    enableOpacity: Boolean,
    opacityLevel: OpacityLevel?
) {
    view.alpha = if (enableOpacity) {
        opacityLevel?.value ?: OpacityLevel.MID.value
    } else {
        OpacityLevel.DEFAULT.value
    }
}

/**
 * Only the group's own enabled flag changes; its children keep theirs.
 */
@BindingAdapter("isGroupEnabled")
fun setGroupEnabled(viewGroup: ViewGroup, isGroupEnabled: Boolean) {
    viewGroup.isEnabled = isGroupEnabled
}

/**
 * Items with the wire flag get a start icon, and their text is left untouched. Other items show
 * their wire name, or a fallback string when the name is null or empty.
 */
@BindingAdapter("feedWireText")
fun setWireText(textView: TextView, item: FeedItemModel) {
    if (item.isDowJonesWire) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                textView.context,
                R.drawable.pe
            ),
            null,
            null,
            null
        )
    } else {
        textView.text = if (item.wire.isNullOrEmpty()) {
            textView.context.getString(R.string.Ax)
        } else {
            item.wire
        }
    }
}

/**
 * Puts the drawable in the right slot. Passing 0 for the other slots clears any drawables set
 * there before.
 */
@BindingAdapter("endDrawable")
fun setEndDrawable(view: Button, resourceId: Int) {
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
}

@BindingAdapter("showHide")
fun setVisibleOrGone(view: View, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Unlike showHide, a hidden view keeps its space in the layout.
 */
@BindingAdapter("showInvisible")
fun setVisibleOrInvisible(view: View, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("imageResourceName")
fun setImageResourceName(view: ImageView, resourceName: String) {
    val resId = UIUtils.getDrawableId(view.context, resourceName)
    view.setImageResource(resId)
}

/**
 * Both attributes must be bound for this adapter to apply; the loading itself is done by loadSvg.
 */
@BindingAdapter("svgUrl", "defaultLogo")
fun loadImage(view: ImageView, url: String?, defaultLogo: Int) {
    loadSvg(view, url, defaultLogo)
}

/**
 * Used when only a logo is bound, so loadSvg receives a null url.
 */
@BindingAdapter("defaultLogo")
fun loadDefaultLogo(view: ImageView, defaultLogo: Int) {
    loadSvg(view, null, defaultLogo)
}

/**
 * The bound int is a direction, passed to getDirectionColor, which picks the color.
 */
@BindingAdapter("colorIsGreen")
fun setTextColorByDirection(textView: TextView, direction: Int) {
    textView.setTextColor(getDirectionColor(textView.context, direction))
}

/**
 * The value is a dimen resource id, and 0 skips the change. The dimension is truncated, so 12.7px
 * becomes 12. The same value goes to top and bottom, while left and right stay as they are.
 */
@BindingAdapter("paddingVertical")
fun setPaddingVertical(view: View, paddingVertical: Int) {
    if (paddingVertical != 0) {
        val padding = view.resources.getDimension(paddingVertical).toInt()
        view.setPadding(view.paddingLeft, padding, view.paddingRight, padding)
    }
}

@BindingAdapter("setBackgroundResource")
fun setBackgroundResource(view: ViewGroup, resourceId: Int) {
    view.background = ContextCompat.getDrawable(view.context, resourceId)
}

/**
 * The value is already a color int and goes straight to the view.
 */
@BindingAdapter("setTextColorRes")
fun setTextColorRes(view: TextView, @ColorInt fplTextColor: Int) {
    view.setTextColor(fplTextColor)
}

/**
 * Biases outside 0 to 1 are ignored, as are views whose params are not ConstraintLayout params.
 * Assigning the params back makes the view request a new layout.
 */
@BindingAdapter("layout_constraintHorizontal_bias", requireAll = false)
fun setLayoutBias(view: View, bias: Float) {
    val params = view.layoutParams as? ConstraintLayout.LayoutParams

    if (bias < 0 || bias > 1) return

    params?.apply {
        horizontalBias = bias
        view.layoutParams = params
    }
}

/**
 * Only views inside a LinearLayout are changed; any other view keeps its params.
 */
@BindingAdapter("layout_weight", requireAll = false)
fun setLayoutWeight(view: View, weight: Float) {
    (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
        this.weight = weight
        view.layoutParams = this
    }
}

/**
 * The margin arrives as a float in pixels and is truncated. The cast is unchecked, so the view's
 * params must be margin params.
 */
@BindingAdapter("android:layout_marginTop")
fun setTopMargin(view: View, margin: Float) {
    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = margin.toInt()
        view.layoutParams = this
    }
}

/**
 * The hint is applied at once if the view has finished layout and has no layout pending. Otherwise
 * the same step waits for the next layout change. A null key leaves the hint as it is.
 */
@BindingAdapter("hintKey")
fun setHintKey(editText: TextInputEditText, hintKey: Int?) {
    if (editText.isLaidOut && !editText.isLayoutRequested) {
        hintKey?.let {
            // 0 and -1 both clear the hint
            if (it != 0 && it != -1) {
                (editText.context.applicationContext as? DXMarketApplication)?.let { application ->
                    editText.hint = application.localizationManager.getText(it)
                }
            } else {
                editText.hint = ""
            }
        }
    } else {
        // The listener removes itself first, so it runs only once. Each call made before layout
        // adds its own listener, carrying its own key.
        editText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                hintKey?.let {
                    if (it != 0 && it != -1) {
                        (editText.context.applicationContext as? DXMarketApplication)?.let { application ->
                            editText.hint = application.localizationManager.getText(it)
                        }
                    } else {
                        editText.hint = ""
                    }
                }
            }

        })
    }
}

/**
 * Uses the same deferral as hintKey, but here only 0 clears the hint. A key of -1 goes to the
 * localization manager like any other key.
 */
@BindingAdapter("layoutHintKey")
fun setLayoutHintKey(textInputLayout: TextInputLayout, hintKey: Int?) {
    if (textInputLayout.isLaidOut && !textInputLayout.isLayoutRequested) {
        hintKey?.let {
            if (it == 0) {
                textInputLayout.hint = ""
            } else {
                (textInputLayout.context.applicationContext as? DXMarketApplication)?.let { application ->
                    textInputLayout.hint = application.localizationManager.getText(it)
                }
            }
        }
    } else {
        textInputLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                hintKey?.let {
                    if (it == 0) {
                        textInputLayout.hint = ""
                    } else {
                        (textInputLayout.context.applicationContext as? DXMarketApplication)?.let { application ->
                            textInputLayout.hint = application.localizationManager.getText(it)
                        }
                    }
                }
            }

        })
    }
}

/**
 * Applied at once, without waiting for layout. A null key leaves the hint, 0 clears it, and any
 * other key is looked up.
 */
@BindingAdapter("editTextHintKey")
fun setEditHintKey(editText: EditText, localizationKeyId: Int?) {
    localizationKeyId?.let {
        when (it) {
            0 -> {
                editText.hint = ""
            }
            else -> {
                val localizationManager =
                    (editText.context.applicationContext as? DXMarketApplication)
                        ?.localizationManager

                // If the application is not the expected type, the hint stays unchanged.
                localizationManager?.let { localizationManager ->
                    editText.hint = localizationManager.getText(localizationKeyId)
                }
            }
        }

    }
}

/**
 * Data binding picks among the three android:text adapters in this file by the bound type. An Int
 * key comes here, a String key goes to setTextForKey, and a list of keys goes to setTextFromKeys.
 */
@BindingAdapter("android:text", "isHtml", requireAll = false)
fun setLocalizedText(
    textView: TextView,
    localizationKeyId: Int?,
    isHtml: Boolean?
) {
    localizationKeyId?.let {
        when (it) {
            0 -> textView.text = ""
            else -> {
                val localizationManager =
                    (textView.context.applicationContext as? DXMarketApplication)
                        ?.localizationManager

                localizationManager?.let { localizationManager ->
                    val localKey = localizationManager.toKey(localizationKeyId)
                    setTextForKey(textView, localKey, isHtml)
                }
            }
        }
    }
}

@BindingAdapter("android:text", "isHtml", requireAll = false)
fun setTextForKey(
    textView: TextView,
    localizationKey: String?,
    isHtml: Boolean?
) {

    // A null key, or an application of another type, leaves the text unchanged.
    localizationKey?.let {
        val localizationManager = (textView.context.applicationContext as? DXMarketApplication)
            ?.localizationManager
        localizationManager?.let { localizationManager ->
            if (isHtml == true) {
                textView.text = Utils.fromHtml(localizationManager.getTextForKey(localizationKey))
                textView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                textView.text = localizationManager.getTextForKey(localizationKey)
            }
        }
    }
}

/**
 * Each key is looked up and the results are joined with a comma and space, so keys for A, B and C
 * give "A, B, C" with no trailing separator. An empty list clears the text.
 */
@BindingAdapter("android:text")
fun setTextFromKeys(textView: TextView, localizationKeys: ArrayList<Int>) {
    var text = ""

    for (i in localizationKeys.indices) {
        val key = localizationKeys[i]
        // The manager is fetched for each key. If it is missing, nothing is added for that key,
        // not even a separator.
        val localizationManager =
            (textView.context.applicationContext as? DXMarketApplication)?.localizationManager
        localizationManager?.let {
            text += it.getText(key)
            if (localizationKeys.size - 1 > i) text += ", "
        }
    }
    textView.text = text
}

/**
 * A new adapter is built on every bind, using the platform's simple layouts. The selection is set
 * after the adapter is attached, so the index refers to the new items.
 */
@BindingAdapter("items", "selected")
fun setSpinnerItems(spinner: Spinner, items: Array<String>, selected: Int) {
    ArrayAdapter(
        spinner.context,
        android.R.layout.simple_spinner_item,
        items
    ).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = this
    }
    spinner.setSelection(selected)
}

/**
 * Attaches the view's start, end and top to the given id and leaves its other constraints as they
 * are. Views outside a ConstraintLayout are skipped.
 */
@BindingAdapter("layout_constraintRight_toRightOf")
fun setConstraintTargetId(view: View, id: Int) {
    val params = view.layoutParams as? ConstraintLayout.LayoutParams
    params?.apply {
        startToStart = id
        endToEnd = id
        topToTop = id
        view.layoutParams = params
    }
}

@BindingAdapter(
    "drawableStart",
    "drawableEnd",
    "drawableTop",
    "drawableBottom",
    requireAll = false
)
/**
 * The slots are relative, so start and end follow the layout direction. An unbound slot becomes 0,
 * which clears it. The platform call takes the slots in the order start, top, end, bottom.
 */
fun setCompoundDrawables(
    view: TextView,
    drawableStart: Int?,
    drawableEnd: Int?,
    drawableTop: Int?,
    drawableBottom: Int?
) {
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawableStart ?: 0,
        drawableTop ?: 0,
        drawableEnd ?: 0,
        drawableBottom ?: 0
    )
}

/**
 * A null text removes the error message.
 */
@BindingAdapter("errorText")
fun setErrorText(textInputLayout: TextInputLayout, text: String?) {
    textInputLayout.error = text
}

/**
 * Views that are not TextViews are ignored. The float uses Kotlin's default formatting, so 2f
 * shows as "2.0".
 */
fun bindFloatValue(view: View, value: Float) {
    (view as? TextView)?.text = value.toString()
}

fun bindOpacity(view: View, enableOpacity: Boolean, opacityLevel: OpacityLevel?) {
    setOpacity(view, enableOpacity, opacityLevel)
}

/**
 * The pressed state and the dimming change together. Pressing lowers alpha to the level, and
 * releasing restores DEFAULT.
 */
fun bindPressed(view: TextView, pressed: Boolean, opacityLevel: OpacityLevel?) {
    view.isPressed = pressed
    setOpacity(view, pressed, opacityLevel)
}

fun setDimmed(view: TextView, dimmed: Boolean, opacityLevel: OpacityLevel?) {
    setOpacity(view, dimmed, opacityLevel)
}

/**
 * A disabled view is also dimmed, and enabling it restores DEFAULT alpha.
 */
fun setDisabledStyle(view: TextView, disabled: Boolean, opacityLevel: OpacityLevel?) {
    view.isEnabled = !disabled
    setOpacity(view, disabled, opacityLevel)
}

/**
 * The helpers from here through visible all use setVisibleOrGone, so false means GONE.
 */
fun bindShowIf(view: View, show: Boolean) {
    setVisibleOrGone(view, show)
}

fun setGoneUnless(view: View, visible: Boolean) {
    setVisibleOrGone(view, visible)
}

fun setShown(view: View, shown: Boolean) {
    setVisibleOrGone(view, shown)
}

fun setVisible(view: View, visible: Boolean) {
    setVisibleOrGone(view, visible)
}

fun setVisibilityGone(view: View, visible: Boolean) {
    setVisibleOrGone(view, visible)
}

fun visible(view: View, visible: Boolean) {
    setVisibleOrGone(view, visible)
}

/**
 * Here false means INVISIBLE, so the view keeps its space.
 */
fun setInvisible(view: View, visible: Boolean) {
    setVisibleOrInvisible(view, visible)
}

/**
 * The view shows only while the app property is enabled, with enabledByDefault used when the
 * property is not set.
 */
fun visibleBoolean(view: View, property: String, enabledByDefault: Boolean) {
    setVisibleIfFeatureEnabled(view, property, enabledByDefault)
}

/**
 * A TextInputLayout takes the text as its hint, any other TextView as its text, like the
 * localization adapters above.
 */
fun setTextRes(view: View, localizationKeyId: Int?, isHtml: Boolean?) {
    // Views that are neither a TextInputLayout nor a TextView are left untouched.
    when (view) {
        is TextInputLayout -> setLayoutHintKey(view, localizationKeyId)
        is TextView -> setLocalizedText(view, localizationKeyId, isHtml)
    }
}

fun setTextResource(view: View, localizationKeyId: Int?, isHtml: Boolean?) {
    setTextRes(view, localizationKeyId, isHtml)
}

fun setTextSrc(view: View, localizationKeyId: Int?, isHtml: Boolean?) {
    setTextRes(view, localizationKeyId, isHtml)
}

fun bindText(view: TextView, localizationKeyId: Int?, isHtml: Boolean?) {
    setLocalizedText(view, localizationKeyId, isHtml)
}

/**
 * Shows the number itself, not a localization key; null clears the text.
 */
fun setIntegerText(view: TextView, value: Int?, isHtml: Boolean?) {
    view.text = value?.toString() ?: ""
}

fun setTextList(view: TextView, localizationKeys: ArrayList<Int>) {
    setTextFromKeys(view, localizationKeys)
}

fun setFeedItemText(textView: TextView, item: FeedItemModel) {
    setWireText(textView, item)
}

/**
 * EditText is checked before TextView because an EditText is also a TextView and would otherwise
 * take the plain branch.
 */
fun setHintRes(view: View, localizationKeyId: Int?) {
    when (view) {
        is TextInputLayout -> setLayoutHintKey(view, localizationKeyId)
        is EditText -> setEditHintKey(view, localizationKeyId)
        is TextView -> localizationKeyId?.let {
            // For a plain TextView, 0 clears the hint. If the application or its lookup gives
            // null, the old hint stays.
            view.hint = if (it == 0) "" else (view.context.applicationContext as? DXMarketApplication)
                ?.localizationManager?.getText(it) ?: view.hint
        }
    }
}

/**
 * For a TextInputLayout the text goes to its inner edit text, if it has one. Other view types are
 * ignored.
 */
fun setInputText(view: View, text: String?) {
    when (view) {
        is TextInputLayout -> view.editText?.setText(text)
        is TextView -> view.text = text
    }
}

/**
 * Views that are neither a TextInputLayout nor a TextView are ignored, and a null error clears the
 * message.
 */
fun setError(view: View, error: String?) {
    when (view) {
        is TextInputLayout -> view.error = error
        is TextView -> view.error = error
    }
}

/**
 * The error state is carried by the activated flag, for drawables or colors that depend on that
 * state.
 */
fun setErrorState(view: View, error: Boolean) {
    view.isActivated = error
}

fun setEnabledState(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

fun setViewEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

fun setClickable(view: View, clickable: Boolean) {
    view.isClickable = clickable
}

/**
 * Unlike setBackgroundDrawableRes, an id of 0 here removes the background.
 */
fun setBackgroundRes(view: View, resourceId: Int) {
    view.setBackgroundResource(resourceId)
}

/**
 * Id 0 keeps the current background.
 */
fun setBackgroundDrawableRes(view: View, resourceId: Int) {
    if (resourceId != 0) {
        view.setBackgroundResource(resourceId)
    }
}

/**
 * The id may be a drawable or a theme attribute that points at one; 0 keeps the current image.
 */
fun setImageSrc(view: ImageView, resourceId: Int) {
    if (resourceId == 0) return
    val typedValue = TypedValue()
    // For a plain drawable id, resolveAttribute returns false, and the id goes to setImageResource
    // as it is. A theme attribute is followed to the drawable it references.
    if (view.context.theme.resolveAttribute(resourceId, typedValue, true) && typedValue.resourceId != 0) {
        view.setImageResource(typedValue.resourceId)
    } else {
        view.setImageResource(resourceId)
    }
}

/**
 * The color is a color value, as its callers resolve it; 0 keeps the current color.
 */
fun setTextColor(view: TextView, color: Int) {
    if (color != 0) {
        view.setTextColor(color)
    }
}

fun setItems(spinner: Spinner, items: Array<String>, selected: Int) {
    setSpinnerItems(spinner, items, selected)
}

/**
 * Limits typed input to the given number of digits after the dot.
 */
fun setPrecision(view: TextView, precision: Int) {
    // Assigning the array replaces any filters already set, such as a length limit.
    view.filters = arrayOf(DecimalDigitsInputFilter(MAX_DIGITS_BEFORE_DOT, precision))
}

/**
 * The number of digits setPrecision allows before the dot.
 */
private const val MAX_DIGITS_BEFORE_DOT = 15

/**
 * fill is the filled share of the rating bar, from 0 to 1.
 */
fun setRatingFill(view: View, fill: Float) {
    // Values at or beyond 0 and 1 are moved just inside the range by setWidthPercent.
    setWidthPercent(view, fill)
}

/**
 * The value is a dimen resource id, applied as top and bottom margin; 0 keeps the margins.
 */
fun setVerticalMargin(view: View, dimenRes: Int) {
    if (dimenRes == 0) return
    // The size is rounded to whole pixels, and the same margin goes to top and bottom. Views
    // without margin params are skipped.
    val margin = view.resources.getDimensionPixelSize(dimenRes)
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        topMargin = margin
        bottomMargin = margin
        view.layoutParams = this
    }
}

/**
 * The value is in pixels, applied as top and bottom padding.
 */
fun setVerticalPadding(view: View, padding: Float) {
    // The float is truncated, so 8.9 gives 8.
    view.setPadding(view.paddingLeft, padding.toInt(), view.paddingRight, padding.toInt())
}
