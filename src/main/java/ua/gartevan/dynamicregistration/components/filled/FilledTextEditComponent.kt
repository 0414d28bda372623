/*
 * Shows a single text field with the question title as hint, prefilled from currentValue. It
 * reports the field's whole text to the listener, with the question's type and key, on each
 * change.
 */
package ua.gartevan.dynamicregistration.components.filled

import android.view.ViewGroup
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.filled.FilledTextEditView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class FilledTextEditComponent(private val container: ViewGroup) : UIComponent<Question> {

    internal val view = FilledTextEditView(container)

    fun getView() : FilledTextEditView {
        return view
    }

    fun render(userInput: UserInput, listener: (String, String, String) -> Unit) {
        view.setHint(userInput.title)

        // Turning hint animation off around the prefill keeps the label from animating up when the
        // saved value appears; it is turned back on for later edits.
        view.binding.inputLayout.setHintAnimationEnabled(false)
        view.binding.editText.setTextWithNoTextChangeCallback(userInput.currentValue)
        view.binding.inputLayout.setHintAnimationEnabled(true)

        // Registered only after the prefill, so putting back the saved value does not call the
        // listener.
        view.binding.editText.setTextChangeCallback { text ->
            listener(userInput.type, userInput.uniqueKey, view.binding.editText.editableText.toString())
        }

        view.binding.inputLayout.setEnabled(userInput.isRequired)
        container.addView(view.binding.root)
    }

}
