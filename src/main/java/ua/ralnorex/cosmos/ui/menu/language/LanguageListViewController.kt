/*
 * Connects the language state to the list adapter. Language ids from the Koin-injected
 * LanguagesManager are fed into setLanguages, and the resulting items are submitted to the
 * adapter. All observers are bound to the given lifecycle owner, and loading is triggered only
 * when no languages are present yet.
 */
package ua.ralnorex.cosmos.ui.menu.language

import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.controller.NoBindingViewController
import ua.ralnorex.cosmos.ui.menu.language.adapter.LanguageListAdapter
import ua.gartevan.cosmos.data.managers.LanguagesManager

class LanguageListViewController(lifecycleOwner: LifecycleOwner,
                                 viewState: LanguageListViewState,
                                 stateEditor: LanguageListStateEditor,
                                 actionHandler: ActionHandler<Any, Unit>)
    : NoBindingViewController<LanguageListViewState, LanguageListStateEditor>(lifecycleOwner, viewState, stateEditor), KoinComponent {

    /**
     * The adapter receives the fragment's action handler, so item taps reach it as actions.
     */
    val adapter = LanguageListAdapter(actionHandler)

    private val languagesManager by inject<LanguagesManager>()

    init {
        viewState.languagesData.observe(lifecycleOwner) {
            adapter.submitList(it)
        }

        languagesManager.getLanguagesLiveData().observe(lifecycleOwner) {
            viewState.setLanguages(it)
        }

        // A null or empty value triggers a load. Otherwise the existing list reaches setLanguages
        // through the observer above.
        if (languagesManager.getLanguagesLiveData().value.isNullOrEmpty())
            languagesManager.loadLanguages()
    }

}
