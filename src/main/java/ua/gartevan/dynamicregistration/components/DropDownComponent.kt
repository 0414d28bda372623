/*
 * Shows a fixed set of choices as a popup menu anchored to a text field. For Select inputs, each
 * option becomes a menu item whose Intent extras carry the option's value and display text.
 * Picking an item stores the value in the field's tag and shows the text. The resulting text
 * change reports the tag to the listener, so the listener receives the code, not the label.
 * popupMenu is created in bind, so bind must run before the field can be clicked.
 */
package ua.gartevan.dynamicregistration.components

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf

import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.DropDownView
import ua.gartevan.dynamicregistration.generator.Selection
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class DropDownComponent(private val container: ViewGroup): UIComponent<Question> {
    val dropDownView = createView(container)

    private var popupMenu: PopupMenu? = null

    fun createView(container: ViewGroup): DropDownView {
        return DropDownView(container)
    }

    fun bind(
        userInput: UserInput,
        listener: ReportUserInputUpdate
    ) {

        dropDownView.setTitle(userInput.title)

        // A new popup is built on each bind, anchored to the edit text so it opens below the
        // field.
        popupMenu = PopupMenu(dropDownView.binding.root.context, dropDownView.binding.editText).apply {
            setOnMenuItemClickListener { item ->
                onMenuItemSelected(item)
            }
        }

        dropDownView.binding.editText.setOnClickListener { view ->
            showMenu(view)
        }

        // For inputs that are not Select, the menu stays empty; clicking still opens it, but there
        // is nothing to pick.
        if (userInput is UserInput.Select){
            dropDownView.binding.textInputLayout.hint = userInput.hint
            populateMenu(userInput.options)
        }

        dropDownView.binding.textInputLayout.isHintAnimationEnabled = false
        // The initial text is set without firing the change callback, so binding does not report a
        // value. The tag stays unset until an item is chosen.
        dropDownView.binding.editText.setTextWithNoTextChangeCallback(userInput.currentValue)
        dropDownView.binding.textInputLayout.isHintAnimationEnabled = true

        // Обробник зміни значень
        dropDownView.binding.editText.setTextChangeCallback { text ->
            notifyValue(userInput, listener, text)
        }

        dropDownView.binding.textInputLayout.isEnabled = userInput.isRequired

        container.addView(dropDownView.binding.root)


    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        val code = item.intent?.extras?.getString(EXTRA_KEY)
        val name = item.intent?.extras?.getString(EXTRA_NAME)
        // The tag must be set before setText. setText fires the change callback, which reads the
        // tag, so swapping these two lines would report the previously chosen code.
        dropDownView.binding.editText.tag = code
        dropDownView.binding.editText.setText(name)
        return true
    }

    private fun populateMenu(options: List<Selection>) {
        // The menu is cleared first, so the items always match exactly the options passed in, in
        // the same order.
        popupMenu!!.menu.clear()
        options.forEach { option ->
                val intent = Intent().apply {
                    replaceExtras(
                        bundleOf(
                            EXTRA_KEY to option.value,
                            EXTRA_NAME to option.field1
                        )
                    )
                }
                popupMenu!!.menu.add(option.field1).apply {
                    this.intent = intent
                }
        }
    }

    private fun showMenu(view: View) {
        popupMenu!!.show()
    }

    private fun notifyValue(userInput: UserInput, listener: ReportUserInputUpdate, editable: String?){
        val value = if (userInput.type != "COUNTRY" && userInput.type != "ALLOWED_COUNTRIES") {
            dropDownView.binding.editText.tag.toString()
        }else{
            dropDownView.binding.editText.tag.toString()
        }
        // The reported value is always the tag's string form, meaning the code of the last chosen
        // option.
        listener(userInput.type, userInput.uniqueKey, value)
    }

    companion object {
        /**
         * These are the extras keys that link each menu item to its option's code and display
         * name.
         */
        private const val EXTRA_KEY = "extra_drop_down_key"
        private const val EXTRA_NAME = "extra_drop_down_name"
    }
}
