package ua.ralnorex.cosmos.ui.tour.bottomsheet.skip_tour

import com.ralmetro.android.R
import ua.gartevan.cosmos.core.livedata.Event
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType

/**
 * State of the skip-tour sheet. Without a tourType the sheet was opened from the start-tour
 * sheet, and going back shows that sheet again (showStartTourEvent); inside a running tour going
 * back resumes it (backToTourEvent).
 */
class SkipTourStateController(
    val tourType: GuidedTourType? = null
) : SkipTourDialogViewState, SkipTourDialogStateEditor {

    val showStartTourEvent = CosmosLiveData<Event<Unit>>()
    val backToTourEvent = CosmosLiveData<Event<Unit>>()
    val skipTourEvent = CosmosLiveData<Event<Unit>>()

    override var dimDisabled: Boolean = false
        private set

    override val messageRes: Int = R.string.skip_tour_message
    override val iconRes: Int = R.drawable.ic_skip_tour
    override val skipItemIconRes: Int = R.drawable.ic_skip_tour_account
    override val skipItemLabelRes: Int = R.string.skip_tour_account_hint
    override val otherSkipItemIconRes: Int = R.drawable.ic_skip_tour_menu
    override val otherSkipItemLabelRes: Int = R.string.skip_tour_menu_hint
    override val primaryButtonTextRes: Int = R.string.skip_tour_confirm
    override val secondaryButtonTextRes: Int = R.string.skip_tour_back

    fun setDimDisabled(disabled: Boolean) {
        dimDisabled = disabled
    }

    override fun requestSkipTour() {
        skipTourEvent.postValue(Event(Unit))
    }

    override fun requestBackToTour() {
        if (tourType == null) {
            showStartTourEvent.postValue(Event(Unit))
        } else {
            backToTourEvent.postValue(Event(Unit))
        }
    }
}
