/*
 * Shows a vertical list of search items for shortcut categories and keeps it in step with the view
 * state. The constructor builds the adapter first and only then subscribes to the state's
 * LiveData, so every observer that touches the adapter finds it set. Each subscription is tied to
 * the given lifecycle owner. Errors set the section's visibility, progress drives the loading
 * indicator, and hot instruments become the adapter's items. The empty-state list is only logged,
 * and grouped search results are spread across the state's categories.
 */
package ua.ralnorex.cosmos.ui.categories.shortcut

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.databinding.SectionShortcutCategoriesBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.NoEditorViewController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.search.ShortcutCategoriesViewState
import ua.ralnorex.cosmos.ui.search.adapter.SearchDefaultAdapter
import ua.ralnorex.cosmos.ui.search.data.Category
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument
import ua.ralnorex.cosmos.ui.search.item.SearchBaseItem
import ua.gartevan.cosmos.utils.logDebug

internal class ShortcutCategoriesViewController(
    fragment: Fragment,
    binding: SectionShortcutCategoriesBinding,
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    viewState: ShortcutCategoriesViewState,
    private val navActionHandler: NavActionHandler,
) :
    NoEditorViewController<SectionShortcutCategoriesBinding, ShortcutCategoriesViewState>(
        lifecycleOwner, binding, viewState
    ) {


    /**
     * Assigned in setupRecyclerView and read by applyItems, so it must be set before any observer
     * fires.
     */
    private lateinit var adapter: SearchDefaultAdapter

    init {
        setupRecyclerView(fragment, binding, localizationManager)
        // LiveData can deliver its current value as soon as the owner is started, which is why
        // this runs after the adapter is built.
        observeViewState(binding, viewState)
    }

    private fun setupRecyclerView(
        fragment: Fragment,
        viewBinding: SectionShortcutCategoriesBinding,
        localizationManager: LocalizationManager,
    ) {
        adapter = SearchDefaultAdapter(fragment, lifecycleOwner, localizationManager, navActionHandler)
        with(viewBinding.list) {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, item updates are redrawn without RecyclerView's change
            // animations.
            itemAnimator = null
            adapter = this@ShortcutCategoriesViewController.adapter
        }
    }

    private fun observeViewState(viewBinding: SectionShortcutCategoriesBinding, viewState: ShortcutCategoriesViewState) {
        with(viewState) {
            errors.observe(lifecycleOwner) { applyVisibility(viewBinding, it) }
            progressLiveData().observe(lifecycleOwner) { applyProgressState(viewBinding, it) }
            emptyState.observe(lifecycleOwner) { logListSize(this@ShortcutCategoriesViewController, it) }
            hotInstruments.observe(lifecycleOwner) { applyItems(this@ShortcutCategoriesViewController, it) }
            searchResultsSource.observe(lifecycleOwner) { onHeatRankingChanged(viewState, this@ShortcutCategoriesViewController, it) }

        }
    }

    /**
     * First resets selectedCategory to false, then pairs each category entry with its instruments
     * from the map, using an empty list when the map has no key for that category. When
     * categoryList has entries, copies of them with fresh item LiveData go to categoryClicks and
     * the state is refreshed. Otherwise the entries already in categoryClicks have their item
     * LiveData updated in place. For example, the map {A: [x, y]} with entries A and B gives A the
     * items [x, y] and B an empty list.
     */
    private fun onHeatRankingChanged(state: ShortcutCategoriesViewState, controller: ShortcutCategoriesViewController, groupedValues: Map<Category, List<RecommendedSearchInstrument>>) {

        val tempList = state.categoryList
        val hotInstrumentsLivaData = state.categoryClicks

        state.selectedCategory.setValueIfChanged(false)
        logDebug(
            controller,
            "ShortcutCategoriesViewController getHeatRankingFlowLiveData groupSize = ${groupedValues.size} tempSize = ${tempList.size}"
        )
        if (tempList.isNotEmpty()) {
            val resultsList = tempList.map { data ->
                val instruments = groupedValues[data.category] ?: listOf()
                data.copy(items = CosmosLiveData(instruments))
            }
            hotInstrumentsLivaData.setValueIfChanged(resultsList)
            state.refresh()
        } else {
            (hotInstrumentsLivaData.value ?: listOf()).forEach { data ->
                data.items.setValueIfChanged(groupedValues[data.category] ?: listOf())
            }
        }

    }

    private fun applyVisibility(viewBinding: SectionShortcutCategoriesBinding, visible: Boolean) {
        // True shows the section; false uses GONE, which also removes it from layout.
        viewBinding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun applyProgressState(viewBinding: SectionShortcutCategoriesBinding, fetching: Boolean) {
        viewBinding.progress.setLoading(fetching)
    }

    private fun logListSize(controller: ShortcutCategoriesViewController, items: List<Category>) {
        logDebug(controller, "ShortcutCategoriesViewController list size = ${items.size}")
    }

    private fun applyItems(controller: ShortcutCategoriesViewController, items: List<SearchBaseItem>) {
        controller.adapter.setItems(items)
    }
}
