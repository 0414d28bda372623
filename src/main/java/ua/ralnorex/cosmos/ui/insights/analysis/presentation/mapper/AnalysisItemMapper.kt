/*
 * Maps one analysis model to a list row, using the same title, date and image helpers as the
 * details mapper. The row's click closure captures the entity, so the caller gets the whole model
 * back instead of an id.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.createItemTitle
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.createThemedImage
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.formatDate
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem

class AnalysisItemMapper(
	private val app: CosmosApplication
) {

	/**
	 * onClick is not called here; it runs only when the row's own click fires.
	 */
	fun toItem(entity: AnalysisModel, onClick: (AnalysisModel) -> Unit): AnalysisItem {
		return AnalysisItem(
			id = entity.id,
			symbol = entity.symbol,
			date = formatDate(entity, app),
			title = createItemTitle(entity),
			summary = entity.summary,
			image = createThemedImage(entity),
			onClick = { onClick.invoke(entity) }
		)
	}
}
