/*
 * Turns one category of the shared categories tree into tabs and tracks which tab, sub-tab and
 * leaf the user picked. The tree manager's completion LiveData feeds mapTabs, which builds root
 * tabs from categoryName: one tab when that category holds instruments itself, else one tab per
 * child. The calls selectCategory, then selectTab, then selectSubTab drive selection, each reading
 * fields an earlier call wrote (selectedCategory, selectedTabName) and publishing filter items or
 * instrument symbols through LiveData. A leaf chosen in selectSubTab is remembered per category,
 * so later tab rebuilds show that leaf's instruments for the matching child.
 */
package ua.gartevan.cosmos.ui.categories.tabs

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.mobtr.api.ListTO

import ua.ralnorex.cosmos.core.type.LazyString
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem
import ua.gartevan.cosmos.ui.categories.filter.CategoryFilterItem

class CategoryTabsViewModel(
        private val categoriesTreeDataManager: CategoriesTreeDataManager,
        private val categoryName: String
) : ViewModel() {

    private val updateTrigger = MutableLiveData<Boolean>()
    /**
     * Maps a category path to the leaf picked for it; written only by selectSubTab under
     * selectedCategory and read by createChildTabs under each child's path, so it only affects a
     * child whose path equals a previously selected category.
     */
    private val selectedChildByCategory = HashMap<String, String>()

    val emptyCategory = ObservableBoolean(false)
    val hasMultipleTabs = ObservableBoolean(false)

    /**
     * Starts true and is cleared by every mapTabs call, whether or not tabs were built.
     */
    val refreshPending = ObservableBoolean(true)

    val tabsLiveData = categoriesTreeDataManager.completeLiveData.map(::mapTabs)
    val updateTabsLiveData = updateTrigger.map(::mapTabs)

    private val mutableFirstTabItem: MutableLiveData<CategoryFilterItem> = MutableLiveData()
    val firstTabItem: LiveData<CategoryFilterItem>
        get() = mutableFirstTabItem

    private val mutableTabItems: MutableLiveData<CategoryFilterItem> = MutableLiveData()
    val tabItems: LiveData<CategoryFilterItem>
        get() = mutableTabItems

    private val mutableInstrumentSymbols: MutableLiveData<Event<List<String>>> = MutableLiveData()
    val instrumentSymbols: LiveData<Event<List<String>>>
        get() = mutableInstrumentSymbols

    /**
     * Empty until selectCategory runs; selectTab, selectSubTab and createFilterItems all read it,
     * so selectCategory must be called first.
     */
    var selectedCategory: String = ""
        private set
    private var selectedTabKey: String = ""
    private var selectedTabName: String = ""

    private fun isCategoryEmpty(categoryName: String): Boolean {
        return categoriesTreeDataManager.getCategoryItem(categoryName).instruments.isEmpty()
    }

    private fun isItemEmpty(categoryTreeItem: CategoryTreeItem): Boolean {
        return categoryTreeItem.instruments.isEmpty()
    }

    // Builds one filter item per path segment between the selected category and its first leaf
    private fun createFilterItems(selectedCategory: String): ArrayList<CategoryFilterItem> {
        val items = ArrayList<CategoryFilterItem>()

        // first() throws when the category has no leaves.
        val leafCategory = categoriesTreeDataManager.getLeafCategories(selectedCategory).first()
        var currentItemName: String = this.selectedCategory

        // The walk starts at this.selectedCategory, not at the parameter. Example:
        // selectedCategory "a" and leaf "a.b.c" give segments b and c, so one item for "a.b"
        // (built from a's child labels) and one for "a.b.c" (built from a.b's child labels).
        leafCategory.substringAfter("$currentItemName.").split(".").forEachIndexed { _, name ->
            val itemKey = "$currentItemName.$name"
            val label = categoriesTreeDataManager.getCategoryLabel(itemKey)
            val categoryLabels = categoriesTreeDataManager.getChildCategoryLabels(currentItemName)
            // The item's id is the hash code of the sibling labels map, and the first sibling key
            // is passed alongside the item's own key, its label and the full map.
            val filterItem = CategoryFilterItem(categoryLabels.hashCode().toLong(), categoryLabels.keys.first(), itemKey, label, categoryLabels)

            items.add(filterItem)
            currentItemName += ".$name"
        }

        return items
    }

    private fun mapTabs(shouldUpdate: Boolean): List<CategoryTabItem> {
        // A false value yields an empty list rather than keeping the previous tabs.
        val categoryTabItems = if (shouldUpdate) buildRootTabs() else arrayListOf()
        refreshPending.set(false)
        return categoryTabItems
    }

    private fun createTabItem(categoryTreeItem: CategoryTreeItem, instrumentsList: ListTO): CategoryTabItem {
        val name = categoriesTreeDataManager.toLazyString(categoryTreeItem)
        // Every element is cast to InstrumentTO and only its symbol is kept.
        val instruments = instrumentsList.map { (it as InstrumentTO).symbol }

        // The empty flag comes from the tree item's own instruments, so a child shown with a
        // leaf's borrowed instruments is still flagged empty.
        return CategoryTabItem(name, instruments, categoryTreeItem.path, isItemEmpty(categoryTreeItem))
    }

    private fun createChildTabs(categoryTreeItem: CategoryTreeItem): ArrayList<CategoryTabItem> {
        val items = ArrayList<CategoryTabItem>()

        categoryTreeItem.treeNodeMap.keys.forEach {
            val item = categoryTreeItem.treeNodeMap[it]

            if (item != null) {
                // Inserting at items.size appends, so tabs follow the key order of treeNodeMap.
                val itemIndex = items.size
                if (item.instruments.isNotEmpty()) {
                    items.add(itemIndex, createTabItem(item, item.instruments))
                } else {
                    val instruments: ListTO
                    // A child without instruments borrows them: first from the leaf remembered by
                    // selectSubTab, else from its first leaf, else ListTO.EMPTY.
                    if (selectedChildByCategory.containsKey(item.path)) {
                        val childName = selectedChildByCategory[item.path]
                        instruments = if (childName != null) {
                            categoriesTreeDataManager.getCategoryItem(childName).instruments
                        } else {
                            ListTO.EMPTY
                        }
                    } else {
                        val leafCategories = categoriesTreeDataManager.getLeafCategories(item.path)

                        instruments = if (leafCategories.isEmpty()) {
                            ListTO.EMPTY
                        } else {
                            categoriesTreeDataManager.getCategoryItem(leafCategories.first()).instruments
                        }
                    }

                    items.add(itemIndex, createTabItem(item, instruments))
                }
            }
        }
        return items
    }

    private fun createSingleTab(categoryTreeItem: CategoryTreeItem): ArrayList<CategoryTabItem> {
        val items = ArrayList<CategoryTabItem>()
        items.add(items.size, createTabItem(categoryTreeItem, categoryTreeItem.instruments))
        return items
    }

    private fun buildRootTabs(): ArrayList<CategoryTabItem> {
        val categoryItem = categoriesTreeDataManager.getCategoryItem(categoryName)
        return if (categoryItem.instruments.isNotEmpty()) createSingleTab(categoryItem) else createChildTabs(categoryItem)
    }

    fun selectCategory(selectedTabCategory: String) {
        selectedCategory = selectedTabCategory

        // Only an empty category resets tab state; otherwise the previous selectedTabName,
        // selectedTabKey and filter LiveData values stay as they were.
        val isEmptyCategory = isCategoryEmpty(selectedTabCategory)
        emptyCategory.set(isEmptyCategory)

        if (isEmptyCategory) {
            // Defaults the selection to the first child and the category's first leaf; both
            // first() calls throw if the category has no children or no leaves.
            selectedTabName = categoriesTreeDataManager.getChildCategoryLabels(selectedTabCategory).keys.first()
            selectedTabKey = categoriesTreeDataManager.getLeafCategories(selectedTabCategory).first()

            val items = createFilterItems(selectedTabKey)

            // More than one item means the leaf sits at least two levels below the category, e.g.
            // "a" down to "a.b.c".
            hasMultipleTabs.set(items.size > 1)

            val firstItem = items.first()
            // firstTabItem carries the top level of the path and tabItems the deepest level.
            mutableFirstTabItem.value = firstItem
            mutableTabItems.value = items.last()
        }
    }

    fun selectTab(selectedPosition: Int) {
        // The tree is read as last loaded; CategoriesTreeDataManager refreshes it on its own.
        val categoryLabels = categoriesTreeDataManager.getChildCategoryLabels(selectedCategory)
        // Positions index the child label keys in map order; an index outside them throws.
        val categoryTabKey = categoryLabels.keys.toList()[selectedPosition]

        val categoryTabItems = createFilterItems(categoryTabKey)

        mutableTabItems.value = categoryTabItems.last()

        val leafCategory = categoriesTreeDataManager.getLeafCategories(categoryTabKey).first()

        val instruments = categoriesTreeDataManager.getCategoryItem(leafCategory).instruments
        // Unlike createTabItem, elements that are not InstrumentTO are skipped instead of cast.
        val symbols = instruments.filterIsInstance<InstrumentTO>().map { it.symbol }

        mutableInstrumentSymbols.value = Event(symbols)

        // selectSubTab lists its leaves from this key.
        selectedTabName = categoryTabKey
    }

    fun selectSubTab(selectedPosition: Int) {
        // The tree is read as last loaded; CategoriesTreeDataManager refreshes it on its own.
        val leafCategories = categoriesTreeDataManager.getLeafCategories(selectedTabName)

        // The position indexes the leaves of the tab chosen in selectTab, or of the child
        // defaulted by selectCategory.
        selectedTabKey = leafCategories[selectedPosition]

        categoriesTreeDataManager.addCategoryAlias(selectedTabName, selectedTabKey)
        // Keyed by selectedCategory so createChildTabs can later reuse this leaf's instruments.
        selectedChildByCategory[selectedCategory] = selectedTabKey

        val instruments = categoriesTreeDataManager.getCategoryItem(selectedTabKey).instruments
        val symbols = instruments.filterIsInstance<InstrumentTO>().map { it.symbol }
        mutableInstrumentSymbols.value = Event(symbols)
    }

    val categoryLabel: LazyString<*>
        get() {
            // Recomputed from the tree on every read.
            return categoriesTreeDataManager.toLazyString(categoriesTreeDataManager.getCategoryItem(categoryName))
        }
}
