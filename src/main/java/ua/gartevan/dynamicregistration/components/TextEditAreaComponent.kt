package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.TextEditAreaView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

/**
 * Компонент TextEdit Большое Поле
 *  View
 *
 */
open class TextEditAreaComponent(private val container: ViewGroup) : UIComponent<Question> {
    val view = createView(container)

    fun createView(container: ViewGroup) = TextEditAreaView(container)

    open fun bind(userInput: UserInput, listener: (String, String, String) -> Unit) {
        // Вызываем поле хинт ч заголовок
        view.setHint(userInput.title)


        // из currentValue в editText
        view.binding.textArea.setTextWithNoTextChangeCallback(userInput.currentValue)


        // Если юэр чёт ввёл итто печатает то кодировать
        // Отдаём значение в listener на каждый символ
        view.binding.textArea.setTextChangeCallback {
            // The full text is sent on every change, not just the latest characters.
            val inputValue = view.binding.textArea.editableText.toString()
            listener(userInput.type, userInput.uniqueKey, inputValue)
        }
        // The layout is enabled only when the input is required.
        view.binding.inputLayout.isEnabled = userInput.isRequired

        container.addView(view.binding.root)
    }


}
