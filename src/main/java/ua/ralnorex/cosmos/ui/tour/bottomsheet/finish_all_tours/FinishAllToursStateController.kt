/*
 * Acts as both the view state and the state editor for the finish-all-tours sheet in one object.
 * All resource ids are fixed at construction from the tour type and the button appearance flag.
 * finishAllTours pushes a Unit event on events for observers to act on.
 */
package ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_all_tours

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import ua.gartevan.cosmos.core.livedata.Event

class FinishAllToursStateController(
    tourType: GuidedTourType,
    isTradeButtonAppearance: Boolean
) : FinishAllToursDialogViewState, FinishAllToursDialogStateEditor {

    val events = CosmosLiveData<Event<Unit>>()

    override val titleRes: Int = when (tourType) {
        GuidedTourType.BASICS -> R.string.finish_all_tours_basics_title
        GuidedTourType.ADVANCED -> R.string.finish_all_tours_advanced_title
    }

    override val descriptionRes: Int = R.string.finish_all_tours_description

    override val buttonTextRes: Int
    override val buttonIconRes: Int

    /**
     * A true flag picks the trade text and icon, and false picks the default pair.
     */
    init {
        if (isTradeButtonAppearance) {
            buttonTextRes = R.string.finish_all_tours_trade_button
            buttonIconRes = R.drawable.ic_finish_all_tours_trade
        } else {
            buttonTextRes = R.string.finish_all_tours_button
            buttonIconRes = R.drawable.ic_finish_all_tours
        }
    }

    override fun finishAllTours() {
        events.dispatchValue(Event(Unit))
    }
}
