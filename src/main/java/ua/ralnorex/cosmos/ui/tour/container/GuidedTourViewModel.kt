/*
 * Drives one guided tour run, either basics or advanced, as chosen by params.tourType. It builds a
 * flat, ordered list of highlight steps and answers next and previous index lookups over that
 * list. It also picks the navigation action that follows a tour. onTourFinished logs an analytics
 * event and records completion in preferences, which finishDialogAction reads, so onTourFinished
 * should be called before the dialog is chosen.
 */
package ua.ralnorex.cosmos.ui.tour.container

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.TourFinishEvent
import ua.ralnorex.cosmos.common.graph.nav.params.GuidedTourParams
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.ShowFinishAllToursBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowFinishOneTourBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowGuidedTour
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_all_tours.FinishAllToursStateController
import ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_one_tour.FinishOneTourStateController
import ua.ralnorex.cosmos.ui.tour.bottomsheet.skip_tour.SkipTourStateController
import ua.ralnorex.cosmos.ui.tour.instrument_details.AccountDialogHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.AccountTabHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.FirstInstrumentHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.InstrumentHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.IntroHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.PortfolioTabHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.SimpleTourHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.ToolbarAccountHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TourHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TourMultiHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TradeTabHighlightModel
import ua.ralnorex.cosmos.ui.utils.isRtlLayout

class GuidedTourViewModel(
    private val params: GuidedTourParams,
    private val prefs: SharedPreferencesManager,
    private val localizationManager: LocalizationManager,
    private val analyticsManager: BaseAnalyticsManager
) : CosmosViewModel() {

    val finishOneTourStateController = FinishOneTourStateController(prefs, params.tourType)
    val finishAllToursStateController = FinishAllToursStateController(params.tourType,params.showTradeButtonAsFinishButton)
    val skipTourStateController = SkipTourStateController(params.tourType)

    /**
     * Kotlin initializes properties and init blocks in declaration order, so this block must stay
     * below the controller properties; placed above them, it would touch skipTourStateController
     * before it is initialized.
     */
    init {
        skipTourStateController.setDimDisabled(true)
    }

    // Highlight steps of the basics tour
    private val simpleTourModels = arrayOf<SimpleTourHighlightModel>(
        IntroHighlightModel,
        ToolbarAccountHighlightModel,
        AccountDialogHighlightModel,
        TradeTabHighlightModel,
        PortfolioTabHighlightModel,
        AccountTabHighlightModel
    )

    // Highlight steps of the advanced tour
    private val advancedTourModels = arrayOf<TourHighlightModel>(
        IntroHighlightModel,
        FirstInstrumentHighlightModel,
        InstrumentHighlightModel,
        PortfolioTabHighlightModel,
        AccountTabHighlightModel
    )

    /**
     * This is a when expression, so it must cover every GuidedTourType; a new value needs a branch
     * here and in switchTourAction.
     */
    val tourModels = when (params.tourType) {
        GuidedTourType.BASICS -> simpleTourModels
        GuidedTourType.ADVANCED -> advancedTourModels
    }

    /**
     * Flattens the steps: a simple model adds itself, and a multi model adds each of its items in
     * order. The indices returned by nextItemIndex and previousItemIndex refer to this list, not
     * to tourModels. For basics every entry is simple, so the list holds the six models in array
     * order.
     */
    val tourItems = tourModels.fold(mutableListOf<TourHighlightModel>()) { acc, model ->
        when (model) {
            is SimpleTourHighlightModel -> acc += model
            is TourMultiHighlightModel -> acc += model.items
        }
        acc
    }

    /**
     * Reads both completion flags at call time. If basics was just finished and advanced was
     * already done, it returns the all-tours dialog; otherwise it returns the one-tour dialog.
     */
    fun finishDialogAction(): NavAction =
        if(prefs.isAdvancedTourCompleted() && prefs.isBasicTourCompleted()) ShowFinishAllToursBottomDialog
        else ShowFinishOneTourBottomDialog

    /**
     * Opens the other tour type and keeps showTradeButtonAsFinishButton unchanged.
     */
    fun switchTourAction(): NavAction = when (params.tourType) {
        GuidedTourType.BASICS -> ShowGuidedTour(
            GuidedTourParams(GuidedTourType.ADVANCED, params.showTradeButtonAsFinishButton)
        )
        GuidedTourType.ADVANCED -> ShowGuidedTour(
            GuidedTourParams(GuidedTourType.BASICS, params.showTradeButtonAsFinishButton)
        )
    }

    fun onTourFinished() {
        analyticsManager.trackEvent(TourFinishEvent(params.tourType))
        when (params.tourType) {
            GuidedTourType.BASICS -> prefs.setBasicTourCompleted(true)
            GuidedTourType.ADVANCED -> prefs.setAdvancedTourCompleted(true)
        }
    }

    val step = 1

    /**
     * Returns the index after the given model, or null when the model is absent (indexOf gives -1)
     * or is the last item. In the six-item basics list, index 2 gives 3 and index 5 gives null.
     */
    fun nextItemIndex(tourHighlightModel: SimpleTourHighlightModel): Int? {
        val currentIndex = tourItems.indexOf(tourHighlightModel)
        val isLastItem = currentIndex == tourItems.lastIndex

        return if (currentIndex in tourItems.indices && !isLastItem) {
            val nextIndex = currentIndex + step
            nextIndex
        } else null
    }

    fun previousItemIndex(tourHighlightModel: SimpleTourHighlightModel): Int? {
        // Because step is subtracted first, a missing model gives -2, which the check below turns
        // into null.
        val previousIndex = tourItems.indexOf(tourHighlightModel) - step

        // Only indices above zero are returned, so from index 1 the result is null rather than 0;
        // from index 3 it is 2.
        return if (previousIndex > 0) {
            previousIndex
        } else null
    }

    /**
     * Builds a header line, a blank line and six bullet lines from localized strings, and ends
     * with a newline.
     */
    fun getDescriptionText() : String{
        // In a right-to-left layout the bullet comes after the text; otherwise it comes before the
        // text, after leading spaces.
        val bulletFormat =
            if (isRtlLayout()) "%s \u2022   " else "   \u2022 %s"

        return """${localizationManager.getText(R.string.ab0)}

${String.format(bulletFormat, localizationManager.getText(R.string.db0))}
${String.format(bulletFormat, localizationManager.getText(R.string.cb0))}
${String.format(bulletFormat, localizationManager.getText(R.string.eb0))}
${String.format(bulletFormat, localizationManager.getText(R.string.bb0))}
${String.format(bulletFormat, localizationManager.getText(R.string.Ya0))}
${String.format(bulletFormat, localizationManager.getText(R.string.Za0))}
"""
    }
}
