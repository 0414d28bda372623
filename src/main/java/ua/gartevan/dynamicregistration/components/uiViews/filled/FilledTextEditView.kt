/*
 * Wraps an inflated single-line text input layout, exposing its TextInputLayout and a hint setter;
 * the caller must add binding.root, since inflation does not attach it.
 */
package ua.gartevan.dynamicregistration.components.uiViews.filled

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.textfield.TextInputLayout

import ua.gartevan.dynamicregistration.databinding.FilledComponentEditTextBinding

class FilledTextEditView(container: ViewGroup) {
    val binding = FilledComponentEditTextBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    val textInputLayout: TextInputLayout
        get() = binding.inputLayout

    fun setHint(hint: String) {
        binding.inputLayout.hint = hint
    }
}
