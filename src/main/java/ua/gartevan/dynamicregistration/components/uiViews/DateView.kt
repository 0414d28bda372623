package ua.gartevan.dynamicregistration.components.uiViews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.databinding.ComponentDateBinding

class DateView(container: ViewGroup) {
    /** The widget that carries this field's validation error; registered with the view model per question key. */
    val inputField: android.view.View
        get() = binding.textInputLayout

    /**
     * Layout params come from container, but the view is not attached; the caller adds
     * binding.root.
     */
    val binding = ComponentDateBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    fun getInputLayout(): TextInputLayout {
        return binding.textInputLayout
    }

    fun setHint(hint: String) {
        binding.textInputLayout.hint = hint
    }
}
