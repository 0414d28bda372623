/*
 * Shows a choice question as a text field that opens a popup menu of options. render creates the
 * menu and fills it through populateMenu, which stores each option's value and label in the item's
 * Intent extras. Picking an item puts the value in the field's tag and the label in its text. Each
 * text change then reports the tag to the listener along with the question's type and key.
 */
package ua.gartevan.dynamicregistration.components.filled

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.filled.FilledDropDownView
import ua.gartevan.dynamicregistration.generator.Selection
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class FilledDropDownComponent(private val container : ViewGroup) : UIComponent<Question> {

    internal val view = FilledDropDownView(container)
    /**
     * Created in render; populateMenu does nothing while this is null, so it must be assigned
     * before options are added.
     */
    private var popupMenu: PopupMenu? = null

    fun getView() : FilledDropDownView {
        return view
    }

    /**
     * Clears the menu and adds one item per option, titled by field1; duplicate titles still
     * become separate items, each carrying its own value.
     */
    private fun populateMenu(options: List<Selection>) {
        popupMenu?.let { menu ->
            menu.menu.clear()

            options.forEach { option ->
                val intent = Intent().apply {
                    this.replaceExtras(bundleOf(KEY to option.value, NAME to option.field1))
                }
                menu.menu.add(option.field1).setIntent(intent)
            }

        }
    }

    fun render(userInput: UserInput, listener: (String, String, String) -> Unit) {

        val menu = androidx.appcompat.widget.PopupMenu(view.binding.root.context, view.binding.dropDownEditText)

        // The tag is set before the text, so the text-change callback triggered by setText already
        // sees the new key.
        menu.setOnMenuItemClickListener { item ->
            val intent = item.intent
            val key = intent?.extras?.getString(KEY)
            val name = intent?.extras?.getString(NAME)
            view.binding.dropDownEditText.apply {
                this.tag = key
                this.setText(name)
            }

            return@setOnMenuItemClickListener true
        }

        popupMenu = menu

        view.binding.dropDownEditText.setOnClickListener { v ->
            popupMenu!!.show()
        }

        // Only Select inputs get a hint and options; any other input renders with an empty menu.
        if (userInput is UserInput.Select) {
            view.binding.dropDownInputLayout.setHint(userInput.title)
            populateMenu(userInput.options)

        }

        view.binding.dropDownInputLayout.setHintAnimationEnabled(false)
        view.binding.dropDownEditText.setTextWithNoTextChangeCallback(userInput.currentValue)
        view.binding.dropDownInputLayout.setHintAnimationEnabled(true)

        // Both branches report the stored key from the tag, not the visible label, so the listener
        // receives the option's value instead of its field1 text.
        view.binding.dropDownEditText.setTextChangeCallback { text ->
            if(userInput.type == "COUNTRY" || userInput.type == "ALLOWED_COUNTRIES") {
                listener(userInput.type, userInput.uniqueKey, view.binding.dropDownEditText.tag.toString())
            }
            else
                listener(userInput.type, userInput.uniqueKey, view.binding.dropDownEditText.tag.toString())
        }

        view.binding.dropDownInputLayout.setEnabled(userInput.isRequired)
        container.addView(view.binding.root)


    }


    companion object {
        private const val KEY = "extra_drop_down_key"
        private const val NAME = "extra_drop_down_name"
    }
}
