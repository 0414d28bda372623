/*
 * Serves as both the view state and the state editor for the finish-one-tour sheet. Construction
 * picks a full set of title, description, button text and icon ids for the current tour. Each
 * request posts a Unit event on its own stream, finishEvents or dismissEvents, for observers to
 * act on.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_one_tour

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import ua.gartevan.cosmos.core.livedata.Event

class FinishOneTourStateController(
    private val preferences: SharedPreferencesManager,
    currentTour: GuidedTourType
) : FinishOneTourDialogViewState, FinishOneTourDialogStateEditor {

    /**
     * Separate streams let observers tell a dismissal from a finish without inspecting the event.
     */
    val dismissEvents = CosmosLiveData<Event<Unit>>()
    val finishEvents = CosmosLiveData<Event<Unit>>()

    override val titleRes: Int
    override val descriptionRes: Int
    override val secondaryButtonTextRes: Int
    override val iconRes: Int

    /**
     * The when has no else branch, so these two cases must cover every GuidedTourType and each val
     * is assigned exactly once.
     */
    init {
        when (currentTour) {
            GuidedTourType.BASICS -> {
                titleRes = R.string.finish_basics_tour_title
                descriptionRes = R.string.finish_basics_tour_description
                secondaryButtonTextRes = R.string.finish_basics_tour_button
                iconRes = R.drawable.ic_finish_basics_tour
            }
            GuidedTourType.ADVANCED -> {
                titleRes = R.string.finish_advanced_tour_title
                descriptionRes = R.string.finish_advanced_tour_description
                secondaryButtonTextRes = R.string.finish_advanced_tour_button
                iconRes = R.drawable.ic_finish_advanced_tour
            }
        }
    }

    override fun requestFinishTour() {
        finishEvents.postValue(Event(Unit))
    }

    override fun requestDismissTour() {
        dismissEvents.postValue(Event(Unit))
    }
}
