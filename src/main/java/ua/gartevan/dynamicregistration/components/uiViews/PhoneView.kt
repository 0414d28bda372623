package ua.gartevan.dynamicregistration.components.uiViews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.databinding.ComponentPhoneBinding

class PhoneView(container: ViewGroup) {
    /** The widget that carries this field's validation error; registered with the view model per question key. */
    val inputField: android.view.View
        get() = binding.inputLayout

    val binding = ComponentPhoneBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    fun getInputLayout(): TextInputLayout {
        return binding.inputLayout
    }

    /**
     * The hint goes on the TextInputLayout, not the inner field, so the layout controls how it is
     * shown.
     */
    fun setHint(phoneHint: String) {
        binding.inputLayout.hint = phoneHint
    }
}
