/*
 * Wraps an inflated date input layout, exposing its TextInputLayout to callers and a setter for
 * that layout's hint.
 */
package ua.gartevan.dynamicregistration.components.uiViews.filled

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.textfield.TextInputLayout

import ua.gartevan.dynamicregistration.databinding.FilledComponentDateBinding

class FilledDateView(container: ViewGroup) {
    /**
     * Passing the container with false gives the root its layout params but leaves adding it to
     * the caller.
     */
    val binding = FilledComponentDateBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    val textInputLayout: TextInputLayout
        get() = binding.dateInputLayout

    fun setHint(hint: String) {
        binding.dateInputLayout.hint = hint
    }
}
