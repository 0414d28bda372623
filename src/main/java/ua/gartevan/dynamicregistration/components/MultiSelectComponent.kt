package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.MultiSelectView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

/**
 * Компонент MultyList
 *  View
 *
 */
open class MultiSelectComponent(private val container: ViewGroup) : UIComponent<Question> {
    /**
     * The view is built once in the constructor, so every bind call works on this same view.
     */
    val view = createView(container)

    fun createView(container: ViewGroup) = MultiSelectView(container)


    /**
     * Показывает нативный диалог с мультивыбором
     * Из options кодики мапим в имена формируем строку
     * Ключи тоже формируем строку запятой через
     */
    private fun showDialog(userInput: UserInput){
        // Only Select inputs have options to choose from; other inputs get no dialog.
        if (userInput !is UserInput.Select) return

        val domain = userInput

        // Перепаковка для android
        val options = domain.options.map { it.field1 }.toTypedArray()

        // маска выбранного
        val checkedItems = buildCheckedFlags(userInput, view.binding.input.tag.toString())


        val dialog = AlertDialog.Builder(view.binding.root.context)

        dialog.setTitle(HtmlCompat.fromHtml(domain.title, HtmlCompat.FROM_HTML_MODE_COMPACT))

        // The dialog writes into the same array it was given. When OK is pressed, checkedItems
        // holds the ticks as they are then.
        dialog.setMultiChoiceItems(options, checkedItems) { dialog, which, isChecked ->
            checkedItems[which] = isChecked

        }


        // Only OK writes the result. Closing the dialog any other way leaves the tag and the text
        // unchanged.
        dialog.setPositiveButton("OK") { dialog, which ->

            // формируем список выбраный значений которых onclick выбрал


            // сконкатенировать строку,
            var selected_names_result = ""


            // Names are added in option order, each followed by a comma. For example, options A,
            // B, C with A and C ticked give "A,C,". An option name shared by several options is
            // added once per matching option.
            for (ix in options.indices) {
                if (checkedItems[ix]) {

                    for (selection in domain.options) {
                        if (selection.field1.equals(options[ix])) {
                            selected_names_result += selection.field1 + ","

                        }
                    }
                }
            }


            // Codes use the same option order and trailing comma as the names, e.g. "k1,k3,".
            val selected_codes = joinSelectedKeys(userInput, checkedItems)


            // The tag is set before the text so that the text-change callback in bind reads the
            // new codes.
            view.binding.input.tag = selected_codes       // по тэгу извлекаем пратом кодики
            view.binding.input.setText(selected_names_result)   // по тексту видим Имена других пользователь


        }

        dialog.create().show()


    }

    /**
     * Flags line up with options by index. A null tag reaches here as the text "null".
     */
    private fun buildCheckedFlags(userInput: UserInput, keys: String): BooleanArray {
        val options = (userInput as UserInput.Select).options
        val size = options.size
        val checkedFlags = BooleanArray(size)
        for (i in 0 until size) {
            checkedFlags[i] = false
        }


        // Keys are compared exactly, without trimming. Codes that match no option are ignored.
        val listCurrentAllCodes = keys.split(",")
        for (key in listCurrentAllCodes) {
            for (i in options.indices ) {
                if (key == options[i].value) {
                    checkedFlags[i] = true
                }
            }
        }

        return checkedFlags
    }

    /**
     * checkedItems must be at least as long as the option list.
     */
    private fun joinSelectedKeys(
        userInput: UserInput,
        checkedItems: BooleanArray
    ): String {
        var selected_codes = ""
        for (i in 0 until (userInput as UserInput.Select).options.size ) {
            if (checkedItems[i]!!){

                selected_codes += userInput.options[i].value + ","
            }
        }
        return selected_codes
    }

    /**
     * Names follow the order of the codes in currentValue, not the option order. A null
     * currentValue gives an empty result.
     */
    private fun joinSelectedNames(userInput: UserInput): String {
        // Запихиваем строку из "полей currentSelected всех выбранных через запятую
        val options = (userInput as UserInput.Select).options
        val currentAllCode = userInput.currentValue
        val Listsss = currentAllCode?.split(",")
        var selected_names_result = ""
        if (Listsss != null) {
            for (i in Listsss) {
                for (option in options) {
                    if (i == option.value) {
                        selected_names_result += option.field1 + ","
                    }
                }
            }

        }
        return selected_names_result
    }

    /**
     * Заполняет поля из userInput
     *
     * currentValue это коды выбранных вариантов через запятую
     */
    open fun bind(userInput: UserInput, listener: (s: String, s1: String, s2: String) -> Unit) {
        // Вызываем поле хинт ч заголовок
        view.setTitle(userInput.title)

        // Only Select inputs carry a hint.
        if (userInput is UserInput.Select) {
            view.binding.inputLayout.hint =  userInput.hint
        }
        // Animation is off while prefilling, so the hint does not animate over text that is
        // already there. The prefill does not notify the listener.
        view.binding.inputLayout.isHintAnimationEnabled = false

        // по кодам находим имена и подставляем в симон лист
        // сформировать строку имён через запятую

        // список codes может быть пустым
        view.binding.input.setTextWithNoTextChangeCallback(joinSelectedNames(userInput))
        view.binding.inputLayout.isHintAnimationEnabled = true


        // Коды выбранных вариантов храним в тэге


        view.binding.input.tag = userInput.currentValue


        // показывает диалог с несколькими checkbox и заполняет options  "input"
        view.binding.input.setOnClickListener {
            // Each click opens a new dialog, with ticks rebuilt from the codes in the tag.
            showDialog(userInput)

        }

        // Если юзер что-то выбрал, отдаём коды из тэга в listener
        view.binding.input.setTextChangeCallback {

            // The value sent is the tag text, i.e. the comma-joined codes.
            val currentCodeSelected = view.binding.input.tag.toString()

            listener(userInput.type, userInput.uniqueKey, currentCodeSelected)
        }

        view.binding.inputLayout.isEnabled = userInput.isRequired

        container.addView(view.binding.root)
    }


    companion object


}
