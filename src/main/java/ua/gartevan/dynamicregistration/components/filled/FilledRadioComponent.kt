/*
 * Shows a question as a radio group with an HTML title, whose buttons are bound from a Select's
 * options and currentValue. When the checked button changes, the listener receives the question's
 * type, key and that button's tag.
 */
package ua.gartevan.dynamicregistration.components.filled

import android.view.ViewGroup
import android.widget.RadioButton
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.filled.FilledRadioView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class FilledRadioComponent(private val container: ViewGroup) : UIComponent<Question> {

    internal val view = FilledRadioView(container)

    fun getView() : FilledRadioView {
        return view
    }

    fun render(userInput: UserInput, listener: (String, String, String) -> Unit) {

        view.setHtmlText(userInput.title)

        if (userInput is UserInput.Select) {
            view.bindSelections(userInput.options, userInput.currentValue)
        }

        // Set after bindSelections, so any checking done while binding happens before the listener
        // exists; the tag, not the label, is the value reported.
        view.binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            listener(userInput.type, userInput.uniqueKey, radioButton.tag.toString())
        }

        container.addView(view.binding.root)

    }
}
