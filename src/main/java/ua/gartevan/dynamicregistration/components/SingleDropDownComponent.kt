/*
 * Shows one Select question as a RecyclerView list in which exactly one entry can be chosen. An
 * optional second UserInput in the list holds free text for an "other" entry. The adapter reports
 * the chosen code, with its type set by whether the code contains "other", and reports the typed
 * text under the second input's key.
 */
package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ua.gartevan.dynamicregistration.components.core.ComponentsEnum
import ua.gartevan.dynamicregistration.components.dropdown.DropDownMenuItem
import ua.gartevan.dynamicregistration.components.dropdown.SingleDropDownAdapter
import ua.gartevan.dynamicregistration.components.uiViews.SingleDropDownView
import ua.gartevan.dynamicregistration.generator.UserInput

/**
 * Компонент SingleDropDown
 *  ItemView всяких разниых 1-онных выборов
 *
 */
class SingleDropDownComponent(private  val container: ViewGroup) {
    val view = SingleDropDownView(container)



    /**
     * Заполняем RecyclerView
     */
    private fun populateList(userInputList: List<UserInput>,  listener: (type: String, key: String, value: String) -> Unit) {
        // A second element is used only when the list has exactly two entries; any further
        // elements are ignored.
        if (userInputList.isEmpty()) return

        val userInput = userInputList[0]
        var userInputOther :UserInput? = null
        if (userInputList.size == 2){
            userInputOther = userInputList[1]             // Если есть другое
        }

        if (userInput !is UserInput.Select) return

        var begining = -1
        val dropList = mutableListOf<DropDownMenuItem>()
        for ((index, selection) in userInput.options.withIndex()){
            // The match is by name (field1), not code; with names A, B, C and currentValue "B",
            // begining is 1. It stays -1 when nothing matches, and the last match wins if names
            // repeat.
            if (selection.field1 == userInput.currentValue) begining = index
            dropList.add(
                DropDownMenuItem(
                    dropDownMenuId = index.toLong(),
                    dropDownMenuCode = selection.value,
                    dropDownMenuName = selection.field1
                )
            )
        }

        view.binding.recycler.layoutManager = LinearLayoutManager(container.context)
        // The second input's saved text seeds the adapter's free-text value, or "" if there is
        // none.
        val defaultSelection = userInputOther?.currentValue ?: ""
        val dropDownAdapter = SingleDropDownAdapter(dropList, begining, defaultSelection)
        view.binding.recycler.adapter = dropDownAdapter


        dropDownAdapter.setOnItemSelectedListener {
            val code = dropList[it].dropDownMenuCode


            // For example, the code "other_1" is reported with the SINGLE_LIST_OTHER type and
            // "city_2" with SINGLE_LIST.
            val type = if (code.contains("other")) ComponentsEnum.SINGLE_LIST_OTHER.type
            else ComponentsEnum.SINGLE_LIST.type
            listener(type, userInput.uniqueKey, code )
        }

        dropDownAdapter.setOnOtherTextChangedListener {

            // Если Другое , то для записи userInputList[1]
            if (userInputOther != null ) {
                // Typed text is dropped when no second input was supplied.
                listener(userInputOther.type, userInputOther.uniqueKey, it )
            }
        }

    }




    fun bind(userInputList: List<UserInput>,  listener: (type: String, key: String, value: String) -> Unit) {





        // The list must hold at least one element.
        val uiItem = userInputList[0]
        //Заполняем, если тип для нас нужный
        if (uiItem is UserInput.Select) {
            populateList(userInputList, listener)
        }

        // The root is added even when the first input is not a Select, in which case the list
        // stays empty.
        container.addView(view.binding.root)
    }


}
