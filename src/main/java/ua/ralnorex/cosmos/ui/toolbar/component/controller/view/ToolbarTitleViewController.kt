/*
 * Binds the toolbar title. The constructor sets the initial text from nullable Defaults, then
 * follows the view state's hint stream for text updates and its progressData stream for
 * visibility. With null Defaults no initial text is set. With a null view state, the title keeps
 * whatever the constructor set.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.databinding.ToolbarTitleComponentBinding
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.label.ToolbarTextViewState

class ToolbarTitleViewController(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarTitleComponentBinding,
    defaults: Title.Defaults?,
    viewState: ToolbarTextViewState?,
    stateEditor: DefaultsStateEditor<Title.Defaults>?,
    localizations: LocalizationManager
) : ToolbarComponentViewController<
    ToolbarTitleComponentBinding,
    Title.Defaults,
    ToolbarTextViewState,
    DefaultsStateEditor<Title.Defaults>>(
    lifecycleOwner,
    binding,
    defaults,
    viewState,
    stateEditor
)  {

    private var titleResId: Int? = null

    init {
        titleResId = defaults?.stringRes
        defaults?.let {
            // A literal titleText wins over stringRes. When both are null, the text is left
            // unchanged.
            when {
                it.titleText != null -> binding.setText(it.titleText)
                it.stringRes != null -> binding.setText(localizations.getText(it.stringRes))
            }
        }
        // Each hint value replaces the title text, even after Defaults set one.
        viewState?.hint?.observe(lifecycleOwner) { hint ->
            binding.setTitleText(hint)
        }
        // A true value from progressData hides the whole title root, and false shows it again.
        viewState?.progressData?.observe(lifecycleOwner) { hidden ->
            binding.setTitleVisible(hidden)
        }
    }

    private fun ToolbarTitleComponentBinding.setTitleText(titleText: CharSequence) {
        // The CharSequence is flattened with toString, so any spans it carries are dropped before
        // it is set.
        setText(titleText.toString())
    }

    private fun ToolbarTitleComponentBinding.setTitleVisible(hidden: Boolean) {
        root.isVisible = !hidden
    }
}
