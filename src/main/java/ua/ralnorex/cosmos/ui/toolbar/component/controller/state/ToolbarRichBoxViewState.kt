/*
 * Backs the rich box view state interface with one private LiveData, exposed as contentData.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * The fully qualified name is needed because this class has the same simple name as the interface
 * it implements.
 */
class ToolbarRichBoxViewState :
    ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarRichBoxViewState {

    private val richBoxData = CosmosLiveData<Any>()

    override val contentData: CosmosLiveData<*>
        get() = richBoxData
}
