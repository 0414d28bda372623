/*
 * Shows the selectable language list under a toolbar with back and title, and turns a tapped item
 * into a language change. A tap goes to the state editor first, and only when it reports a change
 * is the host activity's authorized-user view model asked to update localization. One logo loader
 * covers two sources, the language list loading and the activity's localization update, and each
 * observer merges its own flag with the other's current value. Observers on the activity's data
 * are attached in onStart and removed in onStop, and the language-updated event hides the loader
 * and navigates back.
 */
package ua.ralnorex.cosmos.ui.menu.language

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentLanguagesBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.loader.LogoLoaderItem
import ua.ralnorex.cosmos.ui.menu.language.action.LanguageSelectedAction
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.core.livedata.EventObserver

class LanguageListFragment : ToolbarFragment<FragmentLanguagesBinding>() {

    private lateinit var viewController: LanguageListViewController

    private lateinit var viewModel: LanguageListViewModel

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbar

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(Back(), Title(R.string.CJ))

    override val layoutId: Int get() = R.layout.t5

    override fun onBindingCreated(binding: FragmentLanguagesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // viewModel is lateinit, so it is set here before the view controller and the observers
        // that read it are created.
        viewModel = getViewModel()
        viewController = LanguageListViewController(viewLifecycleOwner,
                viewModel.viewState,
                viewModel.stateEditor,
                ActionHandler {
                    when (it) {
                        is LanguageSelectedAction -> {
                            // selectLanguage returns false when the id equals the current config
                            // language, so selecting the current language again sends no
                            // localization update.
                            if (viewModel.stateEditor.selectLanguage(it.itemId)) {
                                (activity as? MainActivity)?.authorizedUserViewModel?.updateLocalization(language = it.itemId)
                            }
                        }
                    }
                })

        binding.languageList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = viewController.adapter
        }

        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hides the loader so a loader shown by this screen does not stay visible after the
        // fragment is destroyed.
        showLoader(false)
    }

    private fun initObservers() {
        viewModel.viewState.loadingState().observe(viewLifecycleOwner, Observer { onLanguagesLoadingChanged(it) })
    }

    override fun onStart() {
        super.onStart()

        // Both getters re-read the activity each time and yield null when it is not a
        // MainActivity, in which case nothing is observed.
        authEventData?.observe(viewLifecycleOwner, EventObserver { onNavBackEvent() })
        authLoadingData?.observe(viewLifecycleOwner, Observer { onAuthLoadingChanged(it) })
    }

    override fun onStop() {
        super.onStop()

        // Removed here so that the next onStart does not add a second observer to the same
        // LiveData.
        authEventData?.removeObservers(viewLifecycleOwner)
        authLoadingData?.removeObservers(viewLifecycleOwner)
    }

    // region Auth Language Changing Block
    private val authEventData: LiveData<Event<Unit>>?
        get() = (activity as? MainActivity)?.authorizedUserViewModel?.languageUpdatedEvent

    private val authLoadingData: LiveData<Boolean>?
        get() = (activity as? MainActivity)?.authorizedUserViewModel?.getLocalizationLoadingLiveDataValue()

    private fun onAuthLoadingChanged(isAuthLoadingProcess: Boolean) {
        // For example, if the auth flag turns false while the list is still loading (true), the
        // loader stays visible.
        showLoader(isAuthLoadingProcess || viewModel.viewState.loadingState().value == true)
    }

    private fun onNavBackEvent() {
        // The loader is hidden before navigating back, because the loader is owned by the activity
        // and would otherwise stay up.
        showLoader(false)

        handle(NavBack)
    }
    // endregion

    private fun onLanguagesLoadingChanged(isLanguagesLoadingProcess: Boolean) {
        // Mirrors onAuthLoadingChanged: a null auth LiveData counts as not loading.
        showLoader(isLanguagesLoadingProcess || authLoadingData?.value == true)
    }

    /**
     * Does nothing when the activity does not implement LogoLoaderManager.
     */
    private fun showLoader(isVisible: Boolean) {
        (activity as? LogoLoaderManager)?.changeLoaderState(LogoLoaderItem(R.string.FT, isVisible))
    }
}
