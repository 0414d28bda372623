package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.label

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.ui.common.ProgressViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.WarningInfo

/**
 * Text state of a toolbar label, title or dropdown.
 */
interface ToolbarTextViewState : ViewState, ProgressViewState {
    /** Loading flag of the component. */
    val progressData: ProgressLiveData

    override fun progressLiveData(): ProgressLiveData = progressData

    /** Warning shown behind the end icon. */
    val title: LiveData<WarningInfo>

    /** Text color. */
    val subtitle: LiveData<Int>

    /** Subtitle text; an empty one hides the subtitle. */
    val iconVisibility: LiveData<CharSequence>

    /** Main text. */
    val hint: LiveData<CharSequence>
}
