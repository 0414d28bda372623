/*
 * Read side of the language list state: the items, a loading flag, and setLanguages to rebuild
 * them.
 */
package ua.ralnorex.cosmos.ui.menu.language

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.menu.language.adapter.model.LanguageItem

interface LanguageListViewState : ViewState {

    fun setLanguages(languages: List<String>)

    fun loadingState(): LiveData<Boolean>

    val languagesData: LiveData<List<LanguageItem>>
}
