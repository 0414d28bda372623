/*
 * Shows a phone question as two fields: a code picked from a popup menu and a number typed by
 * hand. The two are reported as one joined value. render fills the menu from a Select's options,
 * with each item carrying value, label and code in its Intent extras, and choosing an item writes
 * the code into the code field. setSelectedKey must be called before render for the code field to
 * be prefilled.
 */
package ua.gartevan.dynamicregistration.components.filled

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.filled.FilledPhoneView
import ua.gartevan.dynamicregistration.generator.Selection
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class FilledPhoneComponent (private val container : ViewGroup) : UIComponent<Question> {

    /**
     * Option value whose field2 is put in the code field during render; null or blank leaves that
     * field unfilled.
     */
    private var selectedKey: String? = null
    internal val view = FilledPhoneView(container)
    private var popupMenu: PopupMenu? = null

    fun getView() : FilledPhoneView {
        return view
    }

    private fun populateMenu(options: List<Selection>) {
        popupMenu?.let { menu ->
            menu.menu.clear()

            options.forEach { option ->
                val intent = Intent().apply {
                    this.replaceExtras(bundleOf(KEY to option.value, NAME to option.field1, CODE to option.field2))
                }
                menu.menu.add(option.field1).setIntent(intent)
            }

        }
    }

    fun render(userInput: UserInput, listener: (String, String, String) -> Unit) {

        val menu = androidx.appcompat.widget.PopupMenu(view.binding.root.context, view.binding.phoneCodeEditText)

        // Only the code extra is read; the item's value and label are not kept by this component.
        menu.setOnMenuItemClickListener { item ->
            val intent = item.intent
            val code = intent?.extras?.getString(CODE)
            view.binding.phoneCodeEditText.apply {
                this.setText(code)
            }

            return@setOnMenuItemClickListener true
        }

        popupMenu = menu

        view.binding.phoneCodeEditText.setOnClickListener { v ->
            popupMenu!!.show()
        }

        if (userInput is UserInput.Select) {
            populateMenu(userInput.options)
        }

        container.addView(view.binding.root)

        // The code field and the number field share the same join rule, so a change in either
        // reports the combined value; for example, "+380" and "501234567" give "+380-501234567".
        view.binding.phoneCodeEditText.setTextChangeCallback { text ->

            val phoneCode = view.binding.phoneCodeEditText.editableText.toString()
            val phoneNumber = view.binding.phoneNumberEditText.editableText.toString()
            // When either part is blank, nothing is reported, not even an empty value.
            if (phoneCode.isNotBlank() && phoneNumber.isNotBlank()) {
                val fullPhoneNumber = phoneCode + "-" + phoneNumber
                listener(userInput.type, userInput.uniqueKey, fullPhoneNumber)
            }
        }

        if (!selectedKey.isNullOrBlank()) {
            // Finds the option whose value equals selectedKey and shows its field2 without firing
            // the callback; if no option matches, find yields null.
            view.binding.phoneCodeEditText.setTextWithNoTextChangeCallback((userInput as UserInput.Select).options.find { it.value == selectedKey }?.field2)
        }
        view.binding.phoneNumberEditText.setTextWithNoTextChangeCallback(userInput.currentValue)

        view.binding.phoneNumberEditText.setTextChangeCallback { text ->
            val phoneCode = view.binding.phoneCodeEditText.editableText.toString()
            val phoneNumber = view.binding.phoneNumberEditText.editableText.toString()
            if (phoneCode.isNotBlank() && phoneNumber.isNotBlank()) {
                val fullPhoneNumber = phoneCode + "-" + phoneNumber
                listener(userInput.type, userInput.uniqueKey, fullPhoneNumber)
            }
        }

    }

    companion object {
        private const val KEY = "extra_drop_down_key"
        private const val NAME = "extra_drop_down_name"
        private const val CODE = "extra_drop_down_phone_code"
    }

    fun setSelectedKey(key: String?) {
        this.selectedKey = key
    }
}
