/*
 * Merges a newly loaded page of analysis models into the current paged list. The first models fill
 * a header section up to three entries, and the rest become plain rows after the existing plain
 * rows. The header action set through setOnHeaderAction is attached each time map runs, so it must
 * be set before the page is mapped to reach that section.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper

import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.createThemedImage
import ua.ralnorex.cosmos.ui.pagedlist.PagedListItemMapper
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisHeaderItem
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisHeaderSection
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem

class AnalysisListMapper(
	private val itemMapper: AnalysisItemMapper
) : PagedListItemMapper<AnalysisModel> {

	private var onHeaderAction: (Int, List<AnalysisHeaderItem>) -> Unit = { _, _ -> }

	/**
	 * onClick is passed on as an (AnalysisModel) -> Unit, so it receives the model itself as its
	 * argument.
	 */
	override fun map(
		newItems: List<AnalysisModel>,
		currentItems: List<PagedListItem>,
		onClick: (id: Any) -> Unit
	): List<PagedListItem> {
		// Only the first section is carried over. The result always starts with exactly one
		// section, even an empty one, and current placeholders are dropped.
		val currentSection = currentItems.filterIsInstance<AnalysisHeaderSection>().firstOrNull()
		val currentHeaderItems = currentSection?.items ?: emptyList()

		// The header section is filled up to three items, the rest go to the plain list
		val headerItemsCount = 3 - currentHeaderItems.size

		// Example: the header holds 1 entry, so the count is 2. A page of 5 puts 2 into the header
		// and 3 into plain rows. With a full header the count is 0 and every model becomes a plain
		// row.
		val newHeaderItems =
			newItems.take(headerItemsCount).map { entity -> toHeaderItem(entity, onClick) }
		val remainingItems = newItems.drop(headerItemsCount).map { entity ->
			itemMapper.toItem(entity, onClick)
		}

		// Order is the section, then the existing plain rows, then the new ones.
		return listOf(AnalysisHeaderSection(currentHeaderItems + newHeaderItems, onHeaderAction)) +
			currentItems.filterIsInstance<AnalysisItem>() +
			remainingItems
	}

	fun setOnHeaderAction(action: (Int, List<AnalysisHeaderItem>) -> Unit) {
		onHeaderAction = action
	}

	/**
	 * Each header entry wraps a full AnalysisItem, which is what the domain item count reads from
	 * sections.
	 */
	private fun toHeaderItem(entity: AnalysisModel, onClick: (AnalysisModel) -> Unit): AnalysisHeaderItem {
		return AnalysisHeaderItem(
			image = createThemedImage(entity),
			analysisItem = itemMapper.toItem(entity, onClick),
			onClick = { onClick.invoke(entity) }
		)
	}
}
