/*
 * Keeps the one SortItem shown by a single-item SortItemAdapter in step with the LiveData streams
 * of SortViewState, and turns ChangeDirection actions into direction updates on the
 * SortStateEditor. The item is built with default values, submitted to the adapter, and then
 * updated in place through its observable fields by the LiveData observers. The adapter receives
 * this controller as its action handler, so its actions come back through handle.
 */
package ua.ralnorex.cosmos.ui.instruments.sorts

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.NoBindingViewController
import ua.ralnorex.cosmos.ui.instruments.action.ChangeDirection
import ua.ralnorex.cosmos.ui.instruments.adapter.SortItem
import ua.ralnorex.cosmos.ui.instruments.adapter.SortItemAdapter
import ua.ralnorex.cosmos.ui.instruments.sorts.utils.toggleSortDirection

class InstrumentsSortViewController(lifecycleOwner: LifecycleOwner,
                                    viewState: SortViewState,
                                    stateEditor: SortStateEditor,
                                    private val localizationManager: LocalizationManager,
                                    navHandler: NavActionHandler) : NoBindingViewController<SortViewState,
        SortStateEditor>(lifecycleOwner, viewState, stateEditor), ActionHandler<Any, Unit> {

    companion object

    /**
     * True only for ASCENDING, so DESCENDING maps to false.
     */
    private fun SortInstrumentDirectionEnum.isAscending() = this == SortInstrumentDirectionEnum.ASCENDING

    /**
     * Must be declared before adapter, which submits it. Its initial direction is
     * DESCENDING.isAscending(), which is false.
     */
    private var sortItem: SortItem = SortItem(
            1,
            ObservableBoolean(false),
            ObservableBoolean(true),
            ObservableField(getSortLabel(SortInstrumentTypeEnum.PERCENT_PRICE_CHANGE)),
            ObservableBoolean(SortInstrumentDirectionEnum.DESCENDING.isAscending()))

    /**
     * PERCENT_PRICE_CHANGE gets the R.string.Ex text as is. Every other type gets the R.string.LK
     * text in lower case.
     */
    private fun getSortLabel(type: SortInstrumentTypeEnum): String {
        return if (type == SortInstrumentTypeEnum.PERCENT_PRICE_CHANGE) localizationManager.getText(R.string.Ex)
        else localizationManager.getText(R.string.LK).lowercase()
    }

    /**
     * Set to null in onCleared, which drops its references to navHandler and this controller.
     */
    var adapter: SortItemAdapter? = SortItemAdapter(navHandler, this).apply { submitList(listOf(sortItem)) }
        private set


    init {
        observeState(viewState)
    }

    /**
     * Each observer writes one LiveData value into the matching observable field of sortItem.
     */
    private fun observeState(viewState: SortViewState) = viewState.run {
        typeLive.observe(lifecycleOwner) {
            sortItem.typeText.set(getSortLabel(it))
        }

        directionLive.observe(lifecycleOwner) { sortItem.direction.set(it.isAscending()) }

        firstFlagLive.observe(lifecycleOwner) { sortItem.addFavoriteEnable.set(it) }

        secondFlagLive.observe(lifecycleOwner) { sortItem.hasFavorites.set(it) }
    }


    override fun handle(action: Any) = handleAction(action)

    override fun onCleared() {
        super.onCleared()
        // Clearing the field releases the adapter.
        adapter = null
    }

    /**
     * Any action other than ChangeDirection is ignored. If directionLive has no value yet,
     * DESCENDING is used as the current direction before toggling.
     */
    fun handleAction(action: Any) {
        when (action) {
            is ChangeDirection -> stateEditor?.updateDirection(
                    toggleSortDirection(viewState?.directionLive?.value
                            ?: SortInstrumentDirectionEnum.DESCENDING))
        }
    }
}
