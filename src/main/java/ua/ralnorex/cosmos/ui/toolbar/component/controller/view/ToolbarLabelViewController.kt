/*
 * Drives a plain toolbar text label. At construction it copies the tag, text, visibility,
 * typeface, size, padding and colours from Label.Defaults into labelView and the binding, and it
 * then observes the view state for later changes. A tap forwards the stored action to the handler
 * only when both exist. No icon is set here, and progressData drives the binding's loading flag.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ToolbarLabelComponentBinding
import ua.ralnorex.cosmos.base.setBackgroundDrawableRes
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.base.setBackgroundTintRes
import ua.ralnorex.cosmos.base.setTextColorAttr
import ua.ralnorex.cosmos.base.setTextColorRes
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarActionHandler
import ua.ralnorex.cosmos.ui.toolbar.component.Label
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.label.ToolbarTextViewState
import ua.ralnorex.cosmos.ui.toolbar.component.type.TextStyle

class ToolbarLabelViewController constructor(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarLabelComponentBinding,
    defaults: Label.Defaults? = null,
    viewState: ToolbarTextViewState? = null,
    stateEditor: DefaultsStateEditor<Label.Defaults>? = null,
    actionHandler: ToolbarActionHandler?,
    private val localizationManager: LocalizationManager
) : ToolbarComponentViewController<ToolbarLabelComponentBinding, Label.Defaults, ToolbarTextViewState, DefaultsStateEditor<Label.Defaults>>(lifecycleOwner, binding, defaults, viewState, stateEditor) {

    companion object {
        /**
         * Reads action at tap time. A null action or a null handler makes the tap a no-op.
         */
        private fun onClick(
            controller: ToolbarLabelViewController,
            handler: ToolbarActionHandler?,
            view: View
        ) {
            val action: ToolbarAction? = controller.action
            if (action != null && handler != null) {
                handler.handle(action)
            }
        }

        private fun bindText(binding: ToolbarLabelComponentBinding, sequence: CharSequence?) {
            binding.setText(sequence)
        }

        /**
         * progressData values, null included, go straight to setLoading.
         */
        private fun bindEnabled(binding: ToolbarLabelComponentBinding, b: Boolean?) {
            binding.setLoading(b)
        }
    }

    private val resources: Resources = binding.root.resources
    private var action: ToolbarAction? = null
    private var textResId: Int? = null


    /**
     * A textColor of 0 means no resource was given, so the theme attribute textColorAttr is used;
     * otherwise textColor is treated as a colour resource. Nothing is applied if the base binding
     * is null.
     */
    private fun applyDefaults(defaults: Label.Defaults) {
        binding?.labelView?.let { view ->
            when (defaults.textColor == 0) {
                true -> setTextColorAttr(view, defaults.textColorAttr)
                false -> setTextColorRes(view, defaults.textColor)
            }
            defaults.background?.let {
                setBackgroundDrawableRes(view, it.bgRes)
                // A bgColor of 0 falls back to the bgTint attribute.
                when (it.bgColor == 0) {
                    true -> setBackgroundTintAttr(view, it.bgTint)
                    false -> setBackgroundTintRes(view, it.bgColor)
                }
            }
        }
    }

    private fun getTypefaceStyle(style: TextStyle): Int =
        when (style) {
            TextStyle.TITLE -> Typeface.BOLD
            else -> Typeface.NORMAL
        }

    /**
     * Branches only on TITLE, matching getTypefaceStyle. A title therefore gets both its own font
     * and the bold flag, while every other style shares one normal-weight font.
     */
    private fun getTypeface(style: TextStyle): Typeface? =
        when (style) {
            TextStyle.TITLE -> resources.getFont(R.font.a)
            else -> resources.getFont(R.font.c)
        }

    private fun applyTextStyle(defaults: Label.Defaults) {
        binding?.labelView?.let { view ->
            view.setTypeface(getTypeface(defaults.textStyle), getTypefaceStyle(defaults.textStyle))
            // getDimension already converts to pixels, so the unit is given as COMPLEX_UNIT_PX to
            // avoid scaling twice.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(defaults.textStyle.textSize))
            // Padding depends on both the background and the style. For example, LABEL_12 with a
            // background gets R.dimen.s horizontally and R.dimen.y vertically, while a label with
            // no background keeps its existing padding.
            defaults.background?.let {
                when (defaults.textStyle) {
                    TextStyle.LABEL_14 -> {
                        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.w)
                        val paddingVertical = resources.getDimensionPixelSize(R.dimen.A)

                        view.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                    }

                    TextStyle.LABEL_12 -> {
                        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.s)
                        val paddingVertical = resources.getDimensionPixelSize(R.dimen.y)

                        view.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                    }

                    else -> {
                        // Covers every style other than LABEL_14 and LABEL_12, TITLE included. It
                        // combines LABEL_14's horizontal padding with LABEL_12's vertical padding.
                        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.w)
                        val paddingVertical = resources.getDimensionPixelSize(R.dimen.y)
                        view.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                    }
                }
            }
        }
    }

    init {
        // The listener is set up before defaults are read, yet it still sees action because
        // onClick looks it up only when tapped.
        binding.root.setOnClickListener { onClick(this, actionHandler, it) }

        action = defaults?.action
        textResId = defaults?.stringRes

        defaults?.let { def ->
            binding.labelView.tag = def.tag
            // A literal description takes priority over stringRes, which is localised only once,
            // here. If neither is set, the text is not set from defaults.
            when {
                def.description != null -> {
                    binding.setText(def.description!!)
                }
                def.stringRes != null -> {
                    binding.setText(localizationManager.getText(def.stringRes!!))
                }
            }
            binding.setShown(def.showByDefault)

            applyTextStyle(def)
            applyDefaults(def)
        }

        // These observers are wired only when viewState exists and follow lifecycleOwner. Later
        // hint values replace the default text.
        viewState?.hint?.observe(lifecycleOwner) { bindText(binding, it) }
        viewState?.progressData?.observe(lifecycleOwner) { bindEnabled(binding, it) }
    }
}
