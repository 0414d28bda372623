/*
 * Wraps an inflated two-option radio group: bindSelections fills both buttons from a selection
 * list and checks the one matching the current value, and setHtmlText renders the label from HTML
 * with tappable links.
 */
package ua.gartevan.dynamicregistration.components.uiViews.filled

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.core.text.HtmlCompat

import ua.gartevan.dynamicregistration.databinding.FilledComponentRadioBinding
import ua.gartevan.dynamicregistration.generator.Selection

class FilledRadioView(container: ViewGroup) {
    val binding = FilledComponentRadioBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    val radioButton: RadioButton
        get() = binding.secondRadioButton

    /**
     * Needs at least two selections, or indexing throws; entries after the second are ignored.
     * Each button's tag holds the selection value while its text shows field1.
     */
    fun bindSelections(selections: List<Selection>, currentValue: String?) {
        binding.firstRadioButton.text = selections[0].field1
        binding.secondRadioButton.text = selections[1].field1
        binding.firstRadioButton.tag = selections[0].value
        binding.secondRadioButton.tag = selections[1].value

        // Checks by comparing the displayed text, not the tag, with currentValue; a null or
        // unmatched value leaves both buttons unchecked.
        binding.firstRadioButton.isChecked = binding.firstRadioButton.text == currentValue
        binding.secondRadioButton.isChecked = binding.secondRadioButton.text == currentValue
    }

    fun setHtmlText(title: String) {
        binding.label.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without this movement method, links parsed from the HTML would show but not respond to
        // taps.
        binding.label.movementMethod = LinkMovementMethod.getInstance()
    }
}
