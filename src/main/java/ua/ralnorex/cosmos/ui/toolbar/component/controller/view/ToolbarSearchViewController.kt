/*
 * Sets up a static search placeholder in the toolbar. The constructor puts the search icon into
 * iconView and the localized search hint, fetched from the localization manager, into hintView.
 * Nothing is observed after construction, so both stay exactly as set here for the life of the
 * controller.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ToolbarSearchBgComponentBinding
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.toolbar.ToolbarActionHandler
import ua.ralnorex.cosmos.ui.toolbar.component.SearchBgBox
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.label.ToolbarTextViewState

class ToolbarSearchViewController(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarSearchBgComponentBinding,
    defaults: SearchBgBox.Defaults,
    private val actionHandler: ToolbarActionHandler,
    private val localizationManager: LocalizationManager,
    viewState: ToolbarTextViewState? = null,
    stateEditor: DefaultsStateEditor<SearchBgBox.Defaults>? = null
) : ToolbarComponentViewController<
    ToolbarSearchBgComponentBinding,
    SearchBgBox.Defaults,
    ToolbarTextViewState,
    DefaultsStateEditor<SearchBgBox.Defaults>>(
    lifecycleOwner,
    binding,
    defaults,
    viewState,
    stateEditor
) {

    init {
        setupViews(binding)
    }

    private fun setupViews(binding: ToolbarSearchBgComponentBinding) {
        // The icon is always ic_search, whatever the Defaults passed in contain.
        FS.Resources_setImageResource(binding.iconView, R.drawable.ic_search)
        binding.hintView.setText(localizationManager.getText(R.string.search_hint))
    }
}
