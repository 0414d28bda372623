/*
 * Binds a rich text box in the toolbar, made of an icon, a center text and an end label. The
 * constructor first applies the static Defaults to the icon, texts, visibility and backgrounds. It
 * then subscribes to the view state's content data, so later rich text replaces the center text. A
 * click anywhere on the root layout forwards the Defaults' action, if there is one, to the action
 * handler.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import android.text.SpannableString
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.fullstory.FS
import com.ralmetro.android.databinding.ToolbarRichTextBoxComponentBinding
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.toolbar.ToolbarActionHandler
import ua.ralnorex.cosmos.ui.toolbar.component.RichTextBox
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarRichBoxViewState
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class ToolbarRichTextBoxViewController(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarRichTextBoxComponentBinding,
    defaults: RichTextBox.Defaults,
    viewState: ToolbarRichBoxViewState? = null,
    private val actionHandler: ToolbarActionHandler?,
    stateEditor: DefaultsStateEditor<RichTextBox.Defaults>? = null
) : ToolbarComponentViewController<
    ToolbarRichTextBoxComponentBinding,
    RichTextBox.Defaults,
    ToolbarRichBoxViewState,
    DefaultsStateEditor<RichTextBox.Defaults>>(
    lifecycleOwner,
    binding,
    defaults,
    viewState,
    stateEditor
) {

    init {
        bindDefaults(binding, defaults)
        observeRichText()
    }

    private fun observeRichText() {
        // Nothing is observed when no view state was passed. Each emitted value is cast to
        // SpannableString before it is shown.
        viewState?.contentData?.observe(lifecycleOwner) { richText ->
            binding?.updateRichText(richText as SpannableString)
        }
    }

    private fun ToolbarRichTextBoxComponentBinding.updateRichText(richText: SpannableString) {
        logDebug(this@ToolbarRichTextBoxViewController, "fifi bonusv2 richText=$richText")
        // Blank updates are ignored, so empty or whitespace-only text keeps the current text
        // instead of clearing it. Visibility is not touched here, so a view hidden by bindDefaults
        // stays hidden even after non-blank text arrives.
        if (richText.isNotBlank()) {
            richTextView.text = richText
        }
    }

    private fun bindDefaults(binding: ToolbarRichTextBoxComponentBinding, defaults: RichTextBox.Defaults) {
        FS.Resources_setImageResource(binding.iconView, defaults.startIcon)
        // The center text is shown only when centerText has non-blank content. Null becomes an
        // empty string for the text itself.
        binding.richTextView.isVisible = !defaults.centerText.isNullOrBlank()
        binding.richTextView.text = defaults.centerText.orEmpty()
        binding.labelView.isVisible = !defaults.endText.isNullOrBlank()
        binding.labelView.text = defaults.endText.orEmpty()
        binding.labelView.setBackgroundResource(defaults.endTextBg)
        binding.rootLayout.setBackgroundResource(defaults.richBoxBg)
        // The root carries the same tag string that the search box controller puts on its clear
        // icon.
        binding.root.tag = "keep_onclick_listeners"

        // The listener captures the defaults passed to the constructor, so the action sent on
        // click is always the one given at construction.
        binding.rootLayout.setOnSingleClickListener { onActionClick(defaults) }
    }

    private fun onActionClick(defaults: RichTextBox.Defaults) {
        logDebug("fifi action=${defaults.action}")
        // With no action the click does nothing, and a null actionHandler also turns it into a
        // no-op.
        val action = defaults.action ?: return
        actionHandler?.handle(action)
    }

}
