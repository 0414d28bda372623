/*
 * Actions a results list asks of its state owner: loading and button visibility.
 */
package ua.ralnorex.cosmos.ui.filter.result

import ua.ralnorex.cosmos.core.controller.StateEditor

interface FilterResultsStateEditor<T> : StateEditor {

    fun load(type: LoadType = LoadType.REFRESH)

    fun setShowButton(showButton: Boolean)

}
