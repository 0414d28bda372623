/*
 * Sets a toolbar logo's visibility and icon once from defaults at construction. No view-state
 * observers are added, so viewState and stateEditor only reach the base controller.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import androidx.lifecycle.LifecycleOwner
import com.ralmetro.android.databinding.ToolbarLogoComponentBinding
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.toolbar.component.Logo

class ToolbarLogoViewController constructor(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarLogoComponentBinding,
    defaults: Logo.Defaults = Logo.Defaults(),
    viewState: ViewState? = null,
    stateEditor: DefaultsStateEditor<Logo.Defaults>? = null
) : ToolbarComponentViewController<ToolbarLogoComponentBinding, Logo.Defaults, ViewState, DefaultsStateEditor<Logo.Defaults>>(lifecycleOwner, binding, defaults, viewState, stateEditor) {

    /**
     * defaults cannot be null because it falls back to a new Logo.Defaults(), so both values are
     * always applied.
     */
    init {
        binding.setVisible(defaults.visible)
        binding.setIconRes(defaults.logoRes)
    }
}
