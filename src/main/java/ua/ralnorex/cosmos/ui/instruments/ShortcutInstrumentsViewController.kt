/*
 * Shows a section of instrument shortcuts: a vertical RecyclerView under a localized title and
 * subtitle. The constructor first builds the adapter and sets the texts, then subscribes to five
 * fields of the view state. Four of them each switch one part of the binding on or off: the root,
 * the content layout, the list and the progress view. The fifth supplies the items handed to the
 * adapter.
 */
package ua.ralnorex.cosmos.ui.instruments

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.SectionShortcutInstrumentsBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.search.ShortcutInstrumentsStateEditor
import ua.ralnorex.cosmos.ui.search.ShortcutInstrumentsViewState
import ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentItem
import ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentsAdapter

class ShortcutInstrumentsViewController(
    lifecycleOwner: LifecycleOwner,
    binding: SectionShortcutInstrumentsBinding,
    viewState: ShortcutInstrumentsViewState,
    stateEditor: ShortcutInstrumentsStateEditor,
    private val localizationManager: LocalizationManager,
    private val notificationHelper: InternalNotificationHelper,
    private val navHandler: NavActionHandler
) : ViewController<SectionShortcutInstrumentsBinding, ShortcutInstrumentsViewState, ShortcutInstrumentsStateEditor>(
    lifecycleOwner,
    binding,
    viewState,
    stateEditor
) {

    /**
     * Assigned once in initViews; while it is null, submitInstruments quietly does nothing.
     */
    private var adapter: ShortcutInstrumentsAdapter? = null

    /**
     * initViews must run before observeViewState so that a list delivered by the loadingState
     * observer already has an adapter to go to.
     */
    init {
        initViews(binding, stateEditor)
        observeViewState(binding, viewState)
    }

    private fun initViews(
        binding: SectionShortcutInstrumentsBinding,
        stateEditor: ShortcutInstrumentsStateEditor
    ) {
        adapter = ShortcutInstrumentsAdapter(
            navHandler,
            stateEditor,
            notificationHelper
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ShortcutInstrumentsViewController.adapter
            // With no item animator, list changes show at once without change animations.
            itemAnimator = null
        }
        binding.subtitleView.text = localizationManager.getText(R.string.shortcut_instruments_subtitle)
        binding.titleView.text = localizationManager.getText(R.string.shortcut_instruments_title)
    }

    private fun observeViewState(
        binding: SectionShortcutInstrumentsBinding,
        viewState: ShortcutInstrumentsViewState
    ) {
        // The observers below each pass a Boolean straight to one view; for example, errorMessage
        // true shows the whole section root, while false hides it.
        viewState.errorMessage.observe(lifecycleOwner) {
            binding.setRootVisible(it)
        }
        viewState.searchResults.observe(lifecycleOwner) {
            binding.setHeaderVisible(it)
        }
        viewState.heatRanking.observe(lifecycleOwner) {
            binding.setListVisible(it)
        }
        viewState.shortcutInstruments.observe(lifecycleOwner) {
            binding.setProgressVisible(it)
        }
        // loadingState carries the item list, possibly null, which is passed unchanged to the
        // adapter.
        viewState.loadingState.observe(lifecycleOwner) {
            submitInstruments(this, it)
        }
    }

    private fun submitInstruments(controller: ShortcutInstrumentsViewController, it: List<ShortcutInstrumentItem>?) {
        controller.adapter?.submitList(it)
    }

    private fun SectionShortcutInstrumentsBinding.setProgressVisible(isVisible: Boolean) {
        // Unlike the other helpers, this passes the flag to the progress view's setLoading instead
        // of setting a visibility.
        progress.setLoading(isVisible)
    }

    private fun SectionShortcutInstrumentsBinding.setRootVisible(isVisible: Boolean) {
        // GONE, not INVISIBLE, so the hidden view takes no layout space.
        root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun SectionShortcutInstrumentsBinding.setHeaderVisible(isVisible: Boolean) {
        contentLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun SectionShortcutInstrumentsBinding.setListVisible(isVisible: Boolean) {
        recyclerView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
