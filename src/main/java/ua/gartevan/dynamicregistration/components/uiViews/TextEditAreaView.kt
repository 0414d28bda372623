package ua.gartevan.dynamicregistration.components.uiViews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.databinding.ComponentEditTextAreaBinding

class TextEditAreaView(container: ViewGroup) {
    val binding = ComponentEditTextAreaBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    fun getInputLayout(): TextInputLayout {
        return binding.c
    }

    /**
     * The hint goes on the TextInputLayout, not the inner field, so the layout controls how it is
     * shown.
     */
    fun setHint(hint: String) {
        binding.c.hint = hint
    }
}
