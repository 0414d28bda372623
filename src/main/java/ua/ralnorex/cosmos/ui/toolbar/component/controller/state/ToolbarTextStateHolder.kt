/*
 * Holds the LiveData behind a toolbar text label. The set methods write private fields through
 * setValueIfChanged, and the overridden read-only properties hand those fields to the view. hint
 * exposes what setText writes, title the warning, subtitle the color, and iconVisibility the
 * subtitle text. The fields other than progress are created without a starting value.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.label.ToolbarTextViewState

open class ToolbarTextStateHolder : ToolbarTextViewState {
    private val progress = ProgressLiveData()
    private val text = CosmosLiveData<CharSequence>()
    private val subtitleText = CosmosLiveData<CharSequence>()
    private val color = CosmosLiveData<Int>()
    private val warning = CosmosLiveData<WarningInfo>()

    override val progressData: ProgressLiveData
        get() = progress

    override val title: LiveData<WarningInfo>
        get() = warning

    override val subtitle: LiveData<Int>
        get() = color

    override val iconVisibility: LiveData<CharSequence>
        get() = subtitleText

    fun setText(text: CharSequence) {
        this.text.setValueIfChanged(text)
    }

    fun setProgress(progress: Boolean) {
        this.progress.setValueIfChanged(progress)
    }

    fun setSubtitle(text: CharSequence) {
        subtitleText.setValueIfChanged(text)
    }

    fun setColor(color: Int) {
        this.color.setValueIfChanged(color)
    }

    /**
     * Visibility and message travel together in one WarningInfo, so observers receive both in a
     * single update.
     */
    fun setWarning(warningVisible: Boolean, warningMessage: String) {
        warning.setValueIfChanged(WarningInfo(warningVisible, warningMessage))
    }

    override val hint: LiveData<CharSequence>
        get() = text
}
