/*
 * Shows a phone field made of a country-code input and a number input, where the code is picked
 * from a popup menu built from the Select options. bind creates the menu, fills it, applies the
 * optional selectedKey preset and the saved number, and hooks both inputs so that the listener
 * receives "code-number" only when both parts are non-blank.
 */
package ua.gartevan.dynamicregistration.components

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.PhoneView
import ua.gartevan.dynamicregistration.generator.Selection
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

/**
 * Компонент Телефон
 *  View с выбором кода страны
 *
 */
open class PhoneComponent(private val container: ViewGroup) : UIComponent<Question> {
    val view = createView(container)

    fun createView(container: ViewGroup) = PhoneView(container)

    /**
     * Option value to preselect; it is read only inside bind, so it has to be set before bind
     * runs.
     */
    var selectedKey: String? = null

    /**
     * Created in bind; populateMenu and the code-field click both dereference it with !!, so they
     * rely on bind having created it first.
     */
    private var popupMenu: PopupMenu? = null

    /**
     * Clears the menu first so repeated calls do not duplicate entries, then adds one item per
     * option, titled by field1.
     */
    private fun populateMenu(options: List<Selection>) {
        val pm  = popupMenu!!.menu

        pm.clear()
        for (item in options){
            // The extras carry value, name and phone code, but the click handler reads back only
            // the phone code (field2).
            val extras = bundleOf(
                Pair("extra_drop_down_key", item.value),
                Pair("extra_drop_down_name", item.field1),
                Pair("extra_drop_down_phone_code", item.field2))
            val intent = Intent().apply {
                replaceExtras(extras)
            }
            pm.add(item.field1).intent = intent
        }
    }

    open fun bind(userInput: UserInput,  listener: (String, String, String) -> Unit) {

        // Создаём контекстное меню для нажатия на код
        popupMenu = PopupMenu(view.binding.root.context, view.binding.codeEdit)
        // Puts the chosen item's field2 into the code field; returning true marks the click as
        // handled.
        popupMenu!!.setOnMenuItemClickListener {
            val extras = it.intent?.extras
            val code = extras?.getString("extra_drop_down_phone_code")
            view.binding.codeEdit.setText(code)
            true
        }


        view.binding.codeEdit.setOnClickListener {
            popupMenu!!.show()
        }

        // With a non-Select input the menu stays empty and tapping the code shows nothing.
        if (userInput is UserInput.Select){
            populateMenu(userInput.options)
        }

        container.addView(view.binding.root)


        // Слушаем нажатие на кнопки телефона
        // Если не пустой формируем значение
        // и отдаём его в listener
            view.binding.codeEdit.setTextChangeCallback {
                // For example, code "+1" and number "5550100" give the value "+1-5550100"; if
                // either part is blank, nothing is sent.
                val code = view.binding.codeEdit.editableText.toString()
                val phone = view.binding.numberEdit.editableText.toString()
                if (code.isNotBlank() && phone.isNotBlank()) {
                    listener(userInput.type, userInput.uniqueKey, "$code-$phone")
                }
            }

        // Если фоновый пресет

        if (selectedKey!=null && selectedKey!!.isNotBlank()){
            // The code field gets the field2 of the first option whose value equals selectedKey,
            // or null if none matches. userInput is cast to Select here, so it must be one.
            view.binding.codeEdit.setTextWithNoTextChangeCallback(
                (userInput as UserInput.Select).options.firstOrNull {
                    it.value == selectedKey
                }?.field2
            )
        }



        view.setHint(userInput.title)
        view.binding.inputLayout.isHintAnimationEnabled = false
        // The saved currentValue goes only into the number field; the code field keeps its preset
        // or stays empty.
        view.binding.numberEdit.setTextWithNoTextChangeCallback(userInput.currentValue)
        view.binding.inputLayout.isHintAnimationEnabled = true

        // Если юзер буфер руками вставит, тоже отобразим

        view.binding.numberEdit.setTextChangeCallback {
            // Same check as the code callback, so an edit to either part re-sends the combined
            // value.
            val code = view.binding.codeEdit.editableText.toString()
            val phone = view.binding.numberEdit.editableText.toString()
            if (code.isNotBlank() && phone.isNotBlank()) {
                listener(userInput.type, userInput.uniqueKey, "$code-$phone")
            }
        }



    }


    companion object


}
