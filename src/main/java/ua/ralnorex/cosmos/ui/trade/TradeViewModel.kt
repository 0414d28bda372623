/*
 * Contract for the trade screen's view model; the default tab helpers read tabItems.value, so they
 * return null until a list is posted.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.base.HomeTabsViewModel
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform

interface TradeViewModel : HomeTabsViewModel {
  fun createOrderAction(lifecycleOwner: LifecycleOwner, navAction: CreateOrder, source: String): NavAction?
  val isPlatformSwitchEnabled: Boolean
  fun handleSwitchPlatform(action: SwitchPlatform)

  fun selectCategory(categoryPath: String)

  val tabItems: LiveData<List<InstrumentsTabItem>>

  /**
   * Uses get, so an out-of-range position throws IndexOutOfBoundsException once a list exists.
   */
  fun getTabItem(position: Int): InstrumentsTabItem? = tabItems.value?.run {
    get(position)
  }

  /**
   * Matching ignores case and the first match wins, so tag "Forex" finds an item tagged "forex"; a
   * null tag, missing list or no match gives null.
   */
  fun findTabPosition(tag: String?): Int? = tag?.let {
    tabItems.value?.indexOfFirst { tag.equals(it.tag, true) }?.takeIf { it != -1 }
  }

  /**
   * Uses getOrNull, so an out-of-range position gives null instead of throwing.
   */
  fun getTabCategoryPath(position: Int): String? = tabItems.value?.getOrNull(position)?.tag

  val tabTitles: LiveData<List<CharSequence>>
  val isLoading: Boolean
  val selectedTab: LiveData<String?>
}
