/*
 * Wraps the layout from FilledComponentEditTextGooglePlacesBinding, exposing its inputLayout as
 * the TextInputLayout and a hint setter; like the other wrappers, it does not attach itself to the
 * container.
 */
package ua.gartevan.dynamicregistration.components.uiViews.thirdparty

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.textfield.TextInputLayout

import ua.gartevan.dynamicregistration.databinding.FilledComponentEditTextGooglePlacesBinding

class GooglePlacesTextEditView(container: ViewGroup) {
    val binding = FilledComponentEditTextGooglePlacesBinding.inflate(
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
