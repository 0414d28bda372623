/*
 * Inflates the dropdown binding and gives access to its text input layout and an HTML-formatted
 * label. inputField and getInputLayout return the same layout.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.databinding.ComponentDropdownBinding

class DropDownView(container: ViewGroup) {
    /** The widget that carries this field's validation error; registered with the view model per question key. */
    val inputField: android.view.View
        get() = binding.textInputLayout

    /**
     * Passing false keeps the view detached; the container only provides layout parameters, and
     * the caller adds binding.root.
     */
    val binding = ComponentDropdownBinding.inflate(
        LayoutInflater.from(container.context), container, false
    )

    fun getInputLayout(): TextInputLayout {
        return binding.textInputLayout
    }

    fun setTitle(title: String) {
        // The label renders compact HTML, and setting the link movement method lets its links
        // respond to taps.
        binding.label.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.label.movementMethod = LinkMovementMethod.getInstance()
    }
}
