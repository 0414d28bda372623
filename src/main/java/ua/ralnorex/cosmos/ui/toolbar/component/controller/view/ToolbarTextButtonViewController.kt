/*
 * Binds a text button. The constructor stores the Defaults' string resource and action, registers
 * a click listener on the label, and applies the default visibility and enabled state. It then
 * sets the label text from either a literal description or a localized string resource. Clicks go
 * through onButtonClick, which forwards the stored action to the handler given at construction.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fullstory.FS
import com.ralmetro.android.databinding.ToolbarTextButtonComponentBinding
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarActionHandler
import ua.ralnorex.cosmos.ui.toolbar.component.TextButton

class ToolbarTextButtonViewController(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarTextButtonComponentBinding,
    actionHandler: ToolbarActionHandler,
    defaults: TextButton.Defaults = TextButton.Defaults(),
    viewState: ViewState? = null,
    stateEditor: DefaultsStateEditor<TextButton.Defaults>? = null,
    localizationManager: LocalizationManager
) : ToolbarComponentViewController<
    ToolbarTextButtonComponentBinding,
        TextButton.Defaults,
        ViewState,
        DefaultsStateEditor<TextButton.Defaults>>(
    lifecycleOwner,
    binding,
    defaults,
    viewState,
    stateEditor
) {

    private var textResId: Int? = null
    private var action: ToolbarAction? = null

    init {
        textResId = defaults.stringRes
        // The click handler reads the action from this field, not from defaults.
        action = defaults.action
        binding.label.setOnClickListener { onButtonClick(actionHandler, it) }
        binding.setVisible(defaults.showByDefault)
        binding.setEnabled(defaults.enableByDefault)
        // An explicit description wins over stringRes. When both are null, no setText call is
        // made.
        when {
            defaults.description != null -> binding.setText(defaults.description)
            defaults.stringRes != null -> binding.setText(localizationManager.getText(defaults.stringRes))
        }
    }

    private fun onButtonClick(handler: ToolbarActionHandler?, view: View) {
        // Without an action, clicks do nothing. A null handler is logged through FS instead of
        // being handled.
        action?.let {
            if (handler == null) {
                FS.log_e("__toolbar", "No toolbar action handler!")
            } else {
                handler.handle(it)
            }
        }
    }

}
