package ua.ralnorex.cosmos.ui.myaccounts.common

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserStateEditor
import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserViewState
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.myaccounts.common.adapter.AccountItem

/**
 * Account chooser of the fund transfer screen: the dialog reads the items, the screen the
 * selection. An excluded account (the other chooser's pick) is left out of the shown items.
 */
class AccountChooserStateController : ItemChooserViewState<AccountItem>, ItemChooserStateEditor<AccountItem> {

    private val items = CosmosLiveData<List<AccountItem>>()
    private var allItems: List<AccountItem> = emptyList()
    private var excludedItem: AccountItem? = null

    val selectedLiveData = CosmosLiveData<AccountItem?>()

    override val viewItems: LiveData<List<AccountItem>>
        get() = items

    override val selectionState: LiveData<AccountItem?>
        get() = selectedLiveData

    override fun selectItem(item: AccountItem?) {
        selectedLiveData.dispatchValue(item)
    }

    fun setItems(list: List<AccountItem>) {
        allItems = list
        excludedItem = null
        items.dispatchValue(list)
    }

    fun setItemsExcluding(list: List<AccountItem>, excluded: AccountItem?) {
        allItems = list
        setExcludedItem(excluded)
    }

    fun setExcludedItem(item: AccountItem?) {
        excludedItem = item
        items.dispatchValue(allItems.filter { it.id != item?.id })
    }
}
