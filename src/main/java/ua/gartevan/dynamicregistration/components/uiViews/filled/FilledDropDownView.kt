/*
 * Wraps an inflated drop-down input layout and exposes its TextInputLayout; there is no hint
 * setter, so callers set the hint through that property.
 */
package ua.gartevan.dynamicregistration.components.uiViews.filled

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.textfield.TextInputLayout

import ua.gartevan.dynamicregistration.databinding.FilledComponentDropdownBinding

class FilledDropDownView(container: ViewGroup) {
    val binding = FilledComponentDropdownBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    val textInputLayout: TextInputLayout
        get() = binding.dropDownInputLayout
}
