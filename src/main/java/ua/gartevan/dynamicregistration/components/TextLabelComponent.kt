/*
 * Shows a read-only label: bind writes the question title into a TextLabelView built from the
 * given layout and adds it to the container.
 */
package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.TextLabelView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class TextLabelComponent(private val container: ViewGroup, layoutId: Int) : UIComponent<Question> {
    val view = TextLabelView(container, layoutId)

    /**
     * The listener is never called, because a label produces no value.
     */
    fun bind(userInput: UserInput, listener: (String, String, String) -> Unit) {

        view.setTitle(userInput.title)
        container.addView(view.root)

    }
    
}
