/*
 * Turns an analysis model and its fetched details into the details screen model. Title, date and
 * image come from the same presentation helpers the item mapper uses, so a row and its details
 * screen show them the same way. The item list has a fixed order: four text sections followed by
 * one numbers section. Each header and label is looked up again through the localization manager
 * on every call.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisDetails
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.createItemTitle
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.createThemedImage
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.formatDate
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsContent
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsItem
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsUiModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.NumberItem

class AnalysisDetailsMapper(
	private val localizationManager: LocalizationManager,
	private val app: CosmosApplication
) {

	/**
	 * The summary comes from the list model, while the details feed only the items.
	 */
	fun toUiModel(model: AnalysisModel, details: AnalysisDetails): AnalysisDetailsUiModel {
		return AnalysisDetailsUiModel(
			summary = model.summary,
			title = createItemTitle(model),
			date = formatDate(model, app),
			image = createThemedImage(model),
			items = createDetailsItems(details)
		)
	}

	/**
	 * Always five sections in this order, none skipped. The detail texts are passed through as
	 * given, so a blank value still gets its own section.
	 */
	private fun createDetailsItems(details: AnalysisDetails): List<AnalysisDetailsItem> {
		return listOf(
			AnalysisDetailsItem(
				header = localizationManager.getText(R.string.z4),
				content = AnalysisDetailsContent.Text(details.pivotText)
			),
			AnalysisDetailsItem(
				header = localizationManager.getText(R.string.y4),
				content = AnalysisDetailsContent.Text(details.preference)
			),
			AnalysisDetailsItem(
				header = localizationManager.getText(R.string.t4),
				content = AnalysisDetailsContent.Text(details.alternative)
			),
			AnalysisDetailsItem(
				header = localizationManager.getText(R.string.u4),
				content = AnalysisDetailsContent.Text(details.comment)
			),
			AnalysisDetailsItem(
				header = localizationManager.getText(R.string.C4),
				content = AnalysisDetailsContent.Numbers(createNumberItems(details))
			)
		)
	}

	/**
	 * Eight levels from top to bottom: resistance 3 to 1, pivot, last, then support 1 to 3. The
	 * star count marks the level, so resistance2 is labelled as the resistance text followed by "
	 * **". Resistances and pivot share color attr a, last uses J0, and supports use a1. Values are
	 * shown through toString, with no extra formatting. The pivot label reuses the z4 text that
	 * also heads the first section.
	 */
	private fun createNumberItems(details: AnalysisDetails): List<NumberItem> {
		// Each key is fetched once and reused for its three starred labels.
		val keyResistance = localizationManager.getText(R.string.A4)
		val keySupport = localizationManager.getText(R.string.B4)

		return listOf(
			NumberItem(details.resistance3.toString(), "$keyResistance ***", color = R.attr.a),
			NumberItem(details.resistance2.toString(), "$keyResistance **", color = R.attr.a),
			NumberItem(details.resistance1.toString(), "$keyResistance *", color = R.attr.a),
			NumberItem(details.pivot.toString(), localizationManager.getText(R.string.z4), color = R.attr.a),
			NumberItem(details.last.toString(), localizationManager.getText(R.string.x4), color = R.attr.J0),
			NumberItem(details.support1.toString(), "$keySupport *", color = R.attr.a1),
			NumberItem(details.support2.toString(), "$keySupport **", color = R.attr.a1),
			NumberItem(details.support3.toString(), "$keySupport ***", color = R.attr.a1)
		)
	}
}
