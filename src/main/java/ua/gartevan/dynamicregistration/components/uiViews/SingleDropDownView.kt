/*
 * Inflates the single-dropdown binding and gives access only to its input layout. No title, hint
 * or inputField is offered.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.databinding.ComponentSingleDropdownBinding

class SingleDropDownView(container: ViewGroup) {
    /**
     * Stays detached from the container, which only supplies layout parameters.
     */
    val binding = ComponentSingleDropdownBinding.inflate(
        LayoutInflater.from(container.context),
        container,
        false
    )

    fun getInputLayout(): TextInputLayout {
        return binding.inputLayout
    }
}
