/*
 * Contract for the category screen's view model, extending NavigableViewModel. Nearly every call
 * takes a root category path, so an implementation routes each request to the state held for that
 * root. Getters for instrument data and sort state may return null, while the trigger and editor
 * getters are non-null.
 */
package ua.ralnorex.cosmos.ui.instruments.category

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.position.PositionTO
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.gartevan.cosmos.core.livedata.Event
import ua.ralnorex.cosmos.core.viewmodel.NavigableViewModel
import ua.ralnorex.cosmos.ui.banner.BannerViewState
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsStateEditor
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsViewState
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeController

interface CategoryViewModel : NavigableViewModel {
    fun getInstrumentsLiveData(rootCategoryPath: String): LiveData<*>?
    fun getInstrumentsViewState(rootCategoryPath: String): InstrumentsViewState?
    fun tradeSymbol(categoryRootPath: String, symbol: String, isBuy: Boolean?)
    fun getInstrumentsSortState(rootCategoryPath: String): LiveData<*>?
    fun applySubCategoryPath(rootCategoryPath: String, subCategoryPath: CosmosLiveData<String>)
    /**
     * Unlike applySubCategoryPath, refreshSubcategories and loadSubcategories, which receive a
     * CosmosLiveData holder, this takes the path as a plain string.
     */
    fun selectSubCategory(rootCategoryPath: String, subCategoryPath: String)
    /**
     * The Boolean is wrapped in an Event before it is published.
     */
    val selectedSubCategory: CosmosLiveData<Event<Boolean>>
    fun setInstrumentsEnabled(enabled: Boolean)
    val finishTradeController: FinishTradeController?
    fun showPositionDialog(position: PositionTO, fragmentManager: FragmentManager)
    fun refreshSubcategories(rootCategoryPath: String, subCategoryPath: CosmosLiveData<String>)
    /**
     * Returns a non-null TriggerLiveData for the given root, unlike the nullable getters above.
     */
    fun getControllerTrigger(rootCategoryPath: String): TriggerLiveData
    val bannerState: BannerViewState?
    fun loadSubcategories(rootCategoryPath: String, subCategoryPath: CosmosLiveData<String>)
    fun isSymbolInCategory(categoryRootPath: String, symbol: String): Boolean
    /**
     * The editor is non-null for any root path passed in, unlike the nullable view-state getter.
     */
    fun getInstrumentsEditor(rootCategoryPath: String): InstrumentsStateEditor
}
