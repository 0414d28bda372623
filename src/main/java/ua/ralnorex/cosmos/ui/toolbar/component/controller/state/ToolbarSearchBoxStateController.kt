/*
 * Debounces search keys from the toolbar search box and republishes the latest one as LiveData.
 * setSearchKey emits each key into a shared flow from the given scope. The flow is debounced by
 * 200 ms and fed into a SourceFlowLiveData on the Default dispatcher, which starts from an empty
 * string and is exposed through searchVisibility.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.ui.toolbar.component.SearchBox
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search.ToolbarSearchBoxStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search.ToolbarSearchBoxViewState

class ToolbarSearchBoxStateController(
    private val scope: CoroutineScope,
    searchText: String = ""
) : StateController(), ToolbarSearchBoxViewState, ToolbarSearchBoxStateEditor {

    companion object {}

    /**
     * A replay of 1 keeps the newest key for a collector that subscribes after it was emitted.
     */
    private val searchFlow = MutableSharedFlow<String>(1)

    private val searchResults =
        SourceFlowLiveData(
            searchFlow.debounce(200L),
            scope,
            Dispatchers.Default,
            ""
        )

    private val searchState = CosmosLiveData<Boolean>()


    override fun setDefaults(defaults: SearchBox.Defaults) {
    }

    override val searchText: LiveData<Boolean>
        get() = searchState

    override val searchVisibility: LiveData<String>
        get() = searchResults

    /**
     * Launched in scope because emit suspends. Keys sent less than 200 ms apart collapse to the
     * last one, so "a", "ab", "abc" typed quickly yields only "abc".
     */
    override fun setSearchKey(searchKey: String) {
        scope.launch {
            searchFlow.emit(searchKey)
        }
    }
}
