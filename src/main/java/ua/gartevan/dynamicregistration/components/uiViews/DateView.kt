package ua.gartevan.dynamicregistration.components.uiViews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.databinding.ComponentDateBinding

class DateView(container: ViewGroup) {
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
        return binding.c
    }

    fun setHint(hint: String) {
        binding.c.hint = hint
    }
}
