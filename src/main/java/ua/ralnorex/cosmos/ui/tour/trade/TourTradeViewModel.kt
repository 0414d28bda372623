/*
 * Backs the tour trade screen with a fixed list of eight instrument tabs built when the object is
 * created. Category selection, loading, dismiss, platform switching and order creation are left
 * empty, so nothing changes after construction. Tab titles and the selected tab are mapped from
 * two CosmosLiveData values, so observers only ever see the initial values.
 */
package ua.ralnorex.cosmos.ui.tour.trade

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.instruments.category.CategoryTransformations
import ua.ralnorex.cosmos.ui.tour.base.TourBaseHomeTabsViewModel
import ua.ralnorex.cosmos.ui.tour.base.TourNotificationsToolbarController
import ua.ralnorex.cosmos.ui.trade.CategoryTab
import ua.ralnorex.cosmos.ui.trade.InstrumentsTabItem
import ua.ralnorex.cosmos.ui.trade.TradeViewModel
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

class TourTradeViewModel(localizationManager: LocalizationManager) :
    TourBaseHomeTabsViewModel(localizationManager), TradeViewModel {

    private val categoryTransformations = CategoryTransformations(localizationManager)

    private val idProvider = IdProvider()

    /**
     * Holds the empty tag; selectCategory ignores its argument and nothing here writes this value,
     * so selectedTab stays empty.
     */
    private val categoryTabLiveData = CosmosLiveData(CategoryTab(""))

    /**
     * Must stay after categoryTransformations and idProvider: Kotlin runs property initialisers in
     * declaration order, and createDefaultTabs reads both, so moving this line up would use them
     * before they are set.
     */
    private val instrumentsTabsLiveData = CosmosLiveData(createDefaultTabs())

    private val switchToRealTitle =
        CosmosLiveData(AccountMenuItemsEnum.SWITCH_TO_REAL.title)

    private val pendingLiveData = CosmosLiveData<Any>()

    override val notificationsToolbarController = TourNotificationsToolbarController()

    private var isActive: Boolean = false

    override val isPlatformSwitchEnabled: Boolean
        get() = false

    override val isLoading: Boolean
        get() = isActive

    /**
     * The selected tab is the empty category tag, which the default tabs carry, so the first tab
     * is selected.
     */
    override val tabTitles: LiveData<List<CharSequence>> =
        instrumentsTabsLiveData.map { tabs -> tabs.map { it.title } }

    override val tabItems: LiveData<List<InstrumentsTabItem>>
        get() = instrumentsTabsLiveData

    override val selectedTab: LiveData<String?> = categoryTabLiveData.map { it.tag }

    override fun selectCategory(categoryPath: String) {}

    private fun createDefaultTabs(): List<InstrumentsTabItem> {
        fun setItem(path: String, isCustom: Boolean): InstrumentsTabItem {
            val transformations = categoryTransformations.nameTransformation
            // Only custom categories pass the flag, the rest use the default
            val treeItem = if (isCustom) {
                CategoryTreeItem("", "", path, true)
            } else {
                CategoryTreeItem("", "", path)
            }
            // The title is resolved once, here, from the tree item through the category name
            // transformation.
            val title = LazyString(treeItem, transformations).resolve()

            // The other two fields are empty strings, and the id is requested from idProvider with
            // the tab's path.
            return InstrumentsTabItem(title, "", "", idProvider.getOrCreateId(path))
        }
        // Only the popular tab is built as custom, and this order is the order that tabItems and
        // tabTitles publish.
        return listOf(
            setItem("my_trading_popular", true),
            setItem("tab_index", false),
            setItem("tab_commodity", false),
            setItem("tab_currency", false),
            setItem("tab_bonds", false),
            setItem("tab_blends", false),
            setItem("tab_etfs", false),
            setItem("tab_crypto", false),
        )
    }

    override fun loadContent() { }

    override fun onDismiss() {}

    override fun createOrderAction(
        lifecycleOwner: LifecycleOwner,
        navAction: CreateOrder,
        source: String
    ): NavAction? = null

    override fun handleSwitchPlatform(action: SwitchPlatform) {}
}
