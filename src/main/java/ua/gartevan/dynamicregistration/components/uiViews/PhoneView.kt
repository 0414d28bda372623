package ua.gartevan.dynamicregistration.components.uiViews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.databinding.ComponentPhoneBinding

class PhoneView(container: ViewGroup) {
    val binding = ComponentPhoneBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    fun getInputLayout(): TextInputLayout {
        return binding.f
    }

    /**
     * The hint goes on the TextInputLayout, not the inner field, so the layout controls how it is
     * shown.
     */
    fun setHint(phoneHint: String) {
        binding.f.hint = phoneHint
    }
}
