/*
 * Shows one checkbox for a UserInput and reports each toggle. bind sets the title and the initial
 * checked state from currentValue. It then adds a listener that sends "true" or "false" under the
 * input's type and uniqueKey, and attaches the view to the container.
 */
package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton

import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.CheckBoxView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class CheckBoxComponent(
    private val container: ViewGroup,
    layout: Int
) : UIComponent<Question> {

    val checkBoxView = createView(container, layout)

    fun createView(container: ViewGroup, layout: Int): CheckBoxView {
        return CheckBoxView(container, layout)
    }

    fun bind(userInput: UserInput, listener: ReportUserInputUpdate) {
        checkBoxView.setTitle(userInput.title)

        checkBoxView.root.findViewById<CheckBox>(R.id.f).run {
            // String.toBoolean gives true only for "true" in any letter case. Any other value
            // leaves the box unchecked.
            isChecked = userInput.currentValue.toBoolean()
            // The listener is attached after isChecked is set, so the initial state is not
            // reported as a user change.
            setOnCheckedChangeListener { button, changed ->
                notifyChecked(listener, userInput, button, changed)
            }
        }

        // bind adds the same root view each time it runs, so it should be called once per
        // component. A second call would try to add a view that already has a parent, which
        // Android rejects.
        container.addView(checkBoxView.root)
    }

    private fun notifyChecked(
        listener: ReportUserInputUpdate,
        userInput: UserInput,
        button: CompoundButton,
        changed: Boolean
    ) {
        listener(userInput.type, userInput.uniqueKey, changed.toString())
    }

}
