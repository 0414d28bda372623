/*
 * Builds the paged-list setup for the analysis list: a counter of domain items, empty-state models
 * for unfiltered and filtered results, and an initial list of placeholder rows. The counter adds
 * plain analysis items to the analysis items nested in every header section, so rows grouped into
 * a header still count. All texts come from a localization manager resolved lazily through Koin on
 * first use.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.FilterEmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.PagedListConfig
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisHeaderSection
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem

fun analysisPagedListConfig(): PagedListConfig {

	// Example: one header section holding 3 entries plus 2 plain analysis items gives 5, while
	// placeholders and other item types add nothing.
	val domainItemsCount: (List<PagedListItem>) -> Int = { items ->

		(items.filterIsInstance<AnalysisItem>()
			+ items.filterIsInstance<AnalysisHeaderSection>()
			.map { section -> section.items.map { headerItem -> headerItem.analysisItem } }.flatten()
		).size
	}

	return PagedListConfig(
		getDomainItemsCount = domainItemsCount,
		emptyResultModel = EmptyResultsModel(
			imageRes = R.drawable.va,
			titleText = localizationManager.getText(R.string.w4)
		),
		emptyResultFilterModel = FilterEmptyResultsModel(
			imageRes = R.drawable.va,
			titleText = localizationManager.getText(R.string.v4),
			subtitleText = localizationManager.getText(R.string.Le0)
		),
		initialState = createPlaceholders()
	)
}

private fun createPlaceholders(): List<PagedListItem> {
	// Ten placeholders: index 0 uses layout V as a distinct first row, and indices 1 to 9 use
	// layout W.
	return (0 until 10).map { index ->
		PagedListItem.Placeholder(when (index) {
			0 -> R.layout.V
			else -> R.layout.W
		})
	}
}

/**
 * Resolved only on the first read, which happens when the config is built, so Koin must be started
 * before then.
 */
private val localizationManagerLazy =
	KoinJavaComponent.inject<LocalizationManager>(LocalizationManager::class.java)

private val localizationManager get() = localizationManagerLazy.value

/**
 * Same count as the paged list config uses: plain analysis items plus every header entry.
 */
fun List<PagedListItem>.domainItemsCount(): Int =
	(filterIsInstance<AnalysisItem>()
		+ filterIsInstance<AnalysisHeaderSection>()
		.map { section -> section.items.map { headerItem -> headerItem.analysisItem } }.flatten()
	).size
