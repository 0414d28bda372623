/*
 * Offers seven article categories as check-box filters, each mapped to localized text and an id.
 * The inherited updateState runs only once, after the categories tree manager first reports
 * completion. Applied filters arrive as a list and are stored as a set.
 */
package ua.ralnorex.cosmos.ui.insights.news.filter

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController
import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager

class TCNewsFilterStateController(
    trigger: TriggerLiveData
) : RegularFilterStateController<TCArticleCategory>(trigger), KoinComponent {

    /**
     * Latches after the first completed report, so updateState runs at most once per instance.
     */
    private var triggered: Boolean = false
    /**
     * Koin resolves both dependencies lazily, on first access.
     */
    private val categoriesTreeManager: CategoriesTreeDataManager by inject()
    private val localizationManager: LocalizationManager by inject()

    init {
        availableFiltersLiveData.setValueIfChanged(
            listOf(
                TCArticleCategory.INDICES,
                TCArticleCategory.SHARES,
                TCArticleCategory.CURRENCIES,
                TCArticleCategory.COMMODITIES,
                TCArticleCategory.CRYPTOS,
                TCArticleCategory.ETFS,
                TCArticleCategory.BONDS,
            )
        )
        // Each value from completeLiveData goes to onTriggerFired, and values that arrive before
        // completion are skipped.
        controllerTrigger.addSource(categoriesTreeManager.completeLiveData) {
            onTriggerFired(it)
        }
    }

    private fun onTriggerFired(complete: Boolean) {
        if (triggered.not() && complete) {
            triggered = true
            updateState()
        }
    }

    /**
     * The when has no else branch, so a new TCArticleCategory constant will not compile until it
     * gets a text here.
     */
    override fun resolveFilterDescription(filter: TCArticleCategory): String {
        return localizationManager.getText(
            when (filter) {
                TCArticleCategory.SHARES -> R.string.x9
                TCArticleCategory.CURRENCIES -> R.string.s9
                TCArticleCategory.INDICES -> R.string.w9
                TCArticleCategory.COMMODITIES -> R.string.r9
                TCArticleCategory.BONDS -> R.string.K90
                TCArticleCategory.CRYPTOS -> R.string.P90
                TCArticleCategory.ETFS -> R.string.t9
            }
        )
    }

    /**
     * Ids follow the enum's declaration order, not the list order set in init, so reordering the
     * constants changes the ids.
     */
    override fun resolveFilterId(filter: TCArticleCategory): Long {
        return filter.ordinal.toLong()
    }

    override fun resolveFilterSelectionType(filter: TCArticleCategory): SelectionType {
        return SelectionType.CHECK_BOX
    }

    /**
     * Duplicates collapse: the list [SHARES, SHARES, BONDS] dispatches a set of two.
     */
    fun setAppliedFilters(categories: List<TCArticleCategory>) {
        appliedFiltersLiveData.dispatchValue(categories.toHashSet())
    }

    /**
     * Only emptiness matters here, so one category or all seven give the same text.
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<TCArticleCategory>): String {
        return when {
            appliedFilters.isEmpty() -> {
                localizationManager.getText(R.string.p4)
            }

            else -> {
                localizationManager.getText(R.string.Na0)
            }
        }
    }
}
