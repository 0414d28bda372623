/*
 * Data binding adapters and plain helper functions that push values into MaskLoadingTickView and
 * MaskLoadingText. Only four functions carry @BindingAdapter: layoutEnabled, loadingTextColor,
 * showingTextStringResourceId and android:onClick. The rest have no annotation and forward to the
 * same setters or to bindShowingText, so they follow its text rules.
 */
package ua.ralnorex.cosmos.ui.loading.widget.base

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.fenvetro.dxmarket.client.DXMarketApplication
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingText

@BindingAdapter("layoutEnabled")
fun bindLayoutEnabled(view: MaskLoadingTickView, layoutEnabled: Boolean) {
    view.layoutEnabled = layoutEnabled
}

@BindingAdapter("loadingTextColor")
fun bindLoadingTextColor(view: MaskLoadingText, @ColorInt loadingTextColor: Int) {
    view.setLoadingTextColor(loadingTextColor)
}

/**
 * Resolves the resource through the localization manager of the application context. When that
 * context is not a DXMarketApplication, the view's text is left as it was. Id 0, which Android
 * never assigns to a resource, clears the text to an empty string.
 */
@BindingAdapter("showingTextStringResourceId")
fun bindShowingText(view: MaskLoadingTickView, @StringRes localizationStringRes: Int) {
    val application = view.context.applicationContext
    val baseApplication =
        if (application is DXMarketApplication) {
            application
        } else {
            null
        }

    if (baseApplication != null) {
        if (localizationStringRes == 0) {
            view.showingText = ""
        } else {
            // showingText's setter ignores an equal value, so rebinding the same string does not
            // call updateText again.
            view.showingText = baseApplication.localizationManager.getText(localizationStringRes)
        }
    }
}

/**
 * Applies to any View; a null listener removes the current one.
 */
@BindingAdapter("android:onClick")
fun bindOnClickListener(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}

fun bindClickListener(view: MaskLoadingTickView, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}

fun setButtonClickListener(view: MaskLoadingTickView, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}

fun setClickListener(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}

fun setMaskOnClick(view: MaskLoadingTickView, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}

fun setOnClickListener(view: MaskLoadingTickView, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}

/**
 * Assigning layoutEnabled always calls updateLayout, even when the value is unchanged.
 */
fun setButtonEnabled(view: MaskLoadingTickView, enabled: Boolean) {
    view.layoutEnabled = enabled
}

fun setLayoutEnabled(view: MaskLoadingTickView, layoutEnabled: Boolean) {
    view.layoutEnabled = layoutEnabled
}

fun setMaskLoadingEnabled(view: MaskLoadingTickView, enabled: Boolean) {
    view.layoutEnabled = enabled
}

/**
 * While loading the view hides its text and spins its icon (stop); when loading ends the text is
 * shown again (start), the same calls the mask loading controller makes.
 */
fun setLoading(view: MaskLoadingTickView, loading: Boolean) {
    if (loading) {
        view.stop()
    } else {
        view.start()
    }
}

/**
 * Each text helper from here on delegates to bindShowingText, so it keeps that function's rules
 * for id 0 and for a context that is not a DXMarketApplication.
 */
fun setButtonText(view: MaskLoadingTickView, @StringRes localizationStringRes: Int) {
    bindShowingText(view, localizationStringRes)
}

fun setButtonTextRes(view: MaskLoadingTickView, @StringRes localizationStringRes: Int) {
    bindShowingText(view, localizationStringRes)
}

fun setMaskText(view: MaskLoadingTickView, @StringRes localizationStringRes: Int) {
    bindShowingText(view, localizationStringRes)
}

fun setShowingText(view: MaskLoadingTickView, @StringRes localizationStringRes: Int) {
    bindShowingText(view, localizationStringRes)
}

fun setText(view: MaskLoadingTickView, @StringRes localizationStringRes: Int) {
    bindShowingText(view, localizationStringRes)
}

fun setMaskTextColor(view: MaskLoadingText, @ColorInt loadingTextColor: Int) {
    view.setLoadingTextColor(loadingTextColor)
}
