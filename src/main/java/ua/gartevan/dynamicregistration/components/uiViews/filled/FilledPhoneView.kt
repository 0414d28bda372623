/*
 * Wraps an inflated phone input layout, exposing secondInputLayout as the TextInputLayout; setHint
 * writes to that same layout, so both act on one field.
 */
package ua.gartevan.dynamicregistration.components.uiViews.filled

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.textfield.TextInputLayout

import ua.gartevan.dynamicregistration.databinding.FilledComponentPhoneBinding

class FilledPhoneView(container: ViewGroup) {
    val binding = FilledComponentPhoneBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    val textInputLayout: TextInputLayout
        get() = binding.secondInputLayout

    fun setHint(phoneHint: String) {
        binding.secondInputLayout.hint = phoneHint
    }
}
