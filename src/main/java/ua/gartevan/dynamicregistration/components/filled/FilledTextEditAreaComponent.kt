/*
 * Shows a question as a text field with the title as hint, prefilled from currentValue, and
 * reports the field's full text to the listener with the question's type and key on every change.
 */
package ua.gartevan.dynamicregistration.components.filled

import android.view.ViewGroup
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.filled.FilledTextEditAreaView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class FilledTextEditAreaComponent(private val container: ViewGroup) : UIComponent<Question> {

    internal val view = FilledTextEditAreaView(container)

    fun getView() : FilledTextEditAreaView {
        return view
    }

    fun render(userInput: UserInput, listener: (String, String, String) -> Unit) {
        view.setHint(userInput.title)

        view.binding.editText.setTextWithNoTextChangeCallback(userInput.currentValue)

        // Installed after the prefill, so restoring the saved value is not reported; the
        // callback's own text argument is unused and the editable text is read instead.
        view.binding.editText.setTextChangeCallback { text ->
            listener(userInput.type, userInput.uniqueKey, view.binding.editText.editableText.toString())
        }

        view.binding.inputLayout.setEnabled(userInput.isRequired)
        container.addView(view.binding.root)
    }

}
