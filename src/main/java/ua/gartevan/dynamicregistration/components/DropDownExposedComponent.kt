/*
 * Shows Select choices in an exposed dropdown (an AutoCompleteTextView) backed by
 * DropDownExposedAdapter. For Select inputs, bind wires the adapter and selection handling first.
 * It then sets the title, the hint and the current text, enables the field only when the input is
 * required, and adds the view to the container. Choosing an item stores its code in the view's
 * tag, shows its name, and reports the code to the listener directly rather than through a
 * text-change callback.
 */
package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup

import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.dropdown.DropDownExposedAdapter
import ua.gartevan.dynamicregistration.components.dropdown.DropDownMenuItem
import ua.gartevan.dynamicregistration.components.uiViews.DropDownExposedView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class DropDownExposedComponent(private val container: ViewGroup) :
    UIComponent<Question> {

    val dropDownExposedView = createView(container)

    fun createView(container: ViewGroup): DropDownExposedView {
        return DropDownExposedView(container)
    }

    fun bind(
        userInput: UserInput,
        listener: ReportUserInputUpdate
    ) {

        if (userInput is UserInput.Select){
            dropDownExposedView.binding.textInputLayout.hint = userInput.hint
            setupAdapter(userInput, listener)
        }

        dropDownExposedView.setTitle(userInput.title)

        dropDownExposedView.binding.textInputLayout.isHintAnimationEnabled = false
        // This shows currentValue as plain text; the tag stays unset until the user picks an item.
        dropDownExposedView.binding.autoCompleteTextView.setText(userInput.currentValue)
        dropDownExposedView.binding.textInputLayout.isHintAnimationEnabled = true

        dropDownExposedView.binding.textInputLayout.isEnabled = userInput.isRequired
        container.addView(dropDownExposedView.binding.root)

    }

    private fun setupAdapter(userInput: UserInput, listener: ReportUserInputUpdate) {
        val options = (userInput as UserInput.Select).options
        // Each option maps to an item with id 0, its value as the code and field1 as the name. The
        // click handler indexes into this same list by position.
        val items = options.map { item ->
            DropDownMenuItem(0L, item.value, item.field1)
        }

        // Initialize adapter
        val adapter = DropDownExposedAdapter(
            context = dropDownExposedView.binding.root.context,
            layoutResId = R.layout.g,
            textViewResId = R.id.l,
            items = items
        )

        // Set adapter to AutoCompleteTextView
        dropDownExposedView.binding.autoCompleteTextView.setAdapter(adapter)

        // Set item selection listener
        dropDownExposedView.binding.autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            onItemSelected(items, listener, userInput, position)
        }

    }

    /**
     * The cast to Select holds, because this method is only wired up from setupAdapter, which bind
     * calls only for Select inputs.
     */
    private fun onItemSelected(items: List<DropDownMenuItem>, listener: ReportUserInputUpdate, userInput: UserInput, position: Int){
        dropDownExposedView.binding.autoCompleteTextView.tag = items[position].dropDownMenuCode
        dropDownExposedView.binding.autoCompleteTextView.setText(items[position].dropDownMenuName)
        val selected = userInput as UserInput.Select
        listener(selected.type, selected.uniqueKey, items[position].dropDownMenuCode)
    }

}
