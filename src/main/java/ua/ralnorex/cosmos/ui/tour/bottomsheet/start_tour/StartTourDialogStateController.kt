package ua.ralnorex.cosmos.ui.tour.bottomsheet.start_tour

import com.ralmetro.android.R
import ua.gartevan.cosmos.core.livedata.Event
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.TourLaterEvent
import ua.ralnorex.cosmos.analytics.events.TourStartEvent
import ua.ralnorex.cosmos.common.graph.nav.params.GuidedTourParams
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType

/**
 * State of the start-tour sheet. Picking a tour emits startTourEvent with the tour's params;
 * "later" emits showSkipTourEvent. While countEnabled, each showing counts as one attempt in the
 * preferences (the main screen offers the tour only on the first attempts).
 */
class StartTourDialogStateController(
    private val prefs: SharedPreferencesManager,
    private val analyticsManager: BaseAnalyticsManager
) : StartTourDialogViewState, StartTourDialogStateEditor {

    var countEnabled: Boolean = true

    /**
     * Set from the action that opened the sheet; the tour then shows its last button as a
     * "trade" finish button.
     */
    var startWithAdvanced: Boolean = false

    val isSingleTour: Boolean
        get() = startWithAdvanced

    val startTourEvent = CosmosLiveData<Event<GuidedTourParams>>()
    val showSkipTourEvent = CosmosLiveData<Event<Unit>>()

    override val titleRes: Int = R.string.start_tour_title
    override val basicsIconRes: Int = R.drawable.ic_start_basics_tour
    override val basicsLabelRes: Int = R.string.start_tour_basics
    override val advancedIconRes: Int = R.drawable.ic_start_advanced_tour
    override val advancedLabelRes: Int = R.string.start_tour_advanced
    override val laterButtonTextRes: Int = R.string.start_tour_later

    override fun onDialogShown() {
        if (countEnabled) {
            prefs.setTourShowAttempts(prefs.getTourShowAttempts() + 1)
        }
    }

    override fun requestStartTour(tourType: GuidedTourType) {
        analyticsManager.trackEvent(TourStartEvent(tourType))
        startTourEvent.postValue(Event(GuidedTourParams(tourType, startWithAdvanced)))
    }

    override fun requestLater() {
        analyticsManager.trackEvent(TourLaterEvent(GuidedTourType.BASICS))
        showSkipTourEvent.postValue(Event(Unit))
    }
}
