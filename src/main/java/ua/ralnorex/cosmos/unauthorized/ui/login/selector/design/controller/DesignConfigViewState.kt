/*
 * The read side of the design selection, which exposes the current design's label and the option
 * rows as LiveData.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state.DesignOptionItem

interface DesignConfigViewState {

    fun getDescriptionLiveData(): LiveData<String>

    fun getOptionsLiveData(): LiveData<List<DesignOptionItem>>
}
