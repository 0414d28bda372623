package ua.ralnorex.cosmos.core.dialog.chooser

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * One object serves as both the view state the dialog reads and the editor that records the
 * selection.
 */
class ItemChooserController<T> : ItemChooserViewState<T>, ItemChooserStateEditor<T>{

    val items :  CosmosLiveData<List<T>> = CosmosLiveData()

    /**
     * Untyped, so null or a value other than T can be dispatched.
     */
    val selection : CosmosLiveData<Any?> = CosmosLiveData()

    override fun selectItem(item: Any?){
        selection.dispatchValue(item)
    }

    override fun getViewItems(): CosmosLiveData<List<T>> = items

    override fun getSelectionState(): CosmosLiveData<Any?> = selection

    fun submitItems(list: List<T>){
        items.dispatchValue(list)
    }

}
