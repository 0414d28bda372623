package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.TextEditView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

/**
 * Компонент TextEdit
 *  View
 *
 */
open class TextEditComponent(private val container: ViewGroup) : UIComponent<Question> {
    val view = createView(container)

    fun createView(container: ViewGroup) = TextEditView(container)

    open fun bind(userInput: UserInput, listener: (String, String, String) -> Unit) {
        // Вызываем поле хинт ч заголовок
        view.setHint(userInput.title)


        // Если пришло значение, заполняем его в поле
        view.binding.inputLayout.isHintAnimationEnabled = false
        // The prefill does not notify the listener.
        view.binding.edit.setTextWithNoTextChangeCallback(userInput.currentValue)
        view.binding.inputLayout.isHintAnimationEnabled = true


        // Если юэр чёт ввёл итто печатает то кодировать
        // Отдаём значение в listener на каждый символ
        view.binding.edit.setTextChangeCallback {
            // The full text is sent on every change.
            val inputValue = view.binding.edit.editableText.toString()
            listener(userInput.type, userInput.uniqueKey, inputValue)
        }
        // The layout is enabled only when the input is required.
        view.binding.inputLayout.isEnabled = userInput.isRequired

        container.addView(view.binding.root)
    }


}
