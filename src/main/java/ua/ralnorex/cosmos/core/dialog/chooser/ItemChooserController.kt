package ua.ralnorex.cosmos.core.dialog.chooser

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * One object serves as both the view state the dialog reads and the editor that records the
 * selection.
 */
class ItemChooserController<T> : ItemChooserViewState<T>, ItemChooserStateEditor<T>{

    val items :  CosmosLiveData<List<T>> = CosmosLiveData()

    /**
     * Null until an item is selected; null can be dispatched to clear it.
     */
    val selection : CosmosLiveData<T?> = CosmosLiveData()

    override fun selectItem(item: T?){
        selection.dispatchValue(item)
    }

    override val viewItems get() = items

    override val selectionState get() = selection

    fun submitItems(list: List<T>){
        items.dispatchValue(list)
    }

}
