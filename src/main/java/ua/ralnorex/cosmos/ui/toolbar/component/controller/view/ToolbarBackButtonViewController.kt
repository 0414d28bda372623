/*
 * Sets up the toolbar back button once, at construction, from Back.Defaults, and no view state
 * observers are registered here. The init block sets visibility, attaches the click listener and
 * binds the title description. A tap sends the NavAction taken from the defaults to the
 * NavActionHandler passed in. The description's text, size and color are applied only when it has
 * content, and the enabled flag follows that same check.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.databinding.ToolbarBackButtonComponentBinding
import ua.ralnorex.cosmos.base.setTextColorAttr
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.type.Description

class ToolbarBackButtonViewController(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarBackButtonComponentBinding,
    defaults: Back.Defaults = Back.Defaults(),
    viewState: ViewState? = null,
    stateEditor: DefaultsStateEditor<Back.Defaults>? = null,
    private val localizationManager: LocalizationManager,
    navHandler: NavActionHandler,
) : ToolbarComponentViewController<ToolbarBackButtonComponentBinding, Back.Defaults, ViewState, DefaultsStateEditor<Back.Defaults>>(
    lifecycleOwner, binding, defaults, viewState, stateEditor
) {

    private var navAction: NavAction? = defaults.navAction

    init {
        // Visibility comes only from showBack, and nothing later in this class changes it.
        binding.setVisibleFlag(defaults.showBack)
        binding.rootLayout.setOnClickListener { onBackClick(navHandler) }
        binding.rootLayout.tag = "keep_onclick_listeners"
        bindDescription(binding, defaults.description)
    }

    private fun onBackClick(handler: NavActionHandler) {
        // A null navAction makes the tap do nothing, with no error and no log.
        navAction?.let { handler.handle(it) }
    }

    private fun bindDescription(binding: ToolbarBackButtonComponentBinding, description: Description) {
        // hasContent is computed once and used for both the title binding and the enabled flag, so
        // a button with no description is left without title text and disabled.
        description.hasContent().let { hasContent ->
            if (hasContent) {
                // Plain text wins over the localized resource
                description.text?.let { binding.setTitleText(it) }
                    ?: description.textRes?.let { binding.setTitleText(localizationManager.getText(it)) }
                // getDimension returns pixels, so COMPLEX_UNIT_PX is used to keep the size from
                // being scaled a second time as sp.
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.root.resources.getDimension(description.style.textSize))
                setTextColorAttr(binding.titleView, description.color)
            }
            binding.setEnabledFlag(hasContent)
        }
    }
}
