/*
 * Connects the language LiveData of LocalizationManager to StateMonitor. The monitor observes it
 * from the moment it is constructed and passes each value to setState. Its listener hears only
 * real language changes, either at once while active or on activation, and never the first value
 * after an empty state.
 */
package ua.ralnorex.cosmos.common.monitor.language

import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.ralnorex.cosmos.common.monitor.StateChangeListener
import ua.ralnorex.cosmos.common.monitor.StateMonitor

/**
 * Registers the [LangChangeMonitor] instance to [LocalizationManager]
 * and notifies the client of
 * [ua.ralnorex.cosmos.common.monitor.StateChangeListener] about language changes.
 *
 * @see [ua.ralnorex.cosmos.common.monitor.StateMonitor]
 * @see [ua.ralnorex.cosmos.common.monitor.StateChangeListener]
 */
class LangChangeMonitor constructor(
    private val listener: StateChangeListener<String>
) : StateMonitor<String>(listener, false), KoinComponent, Observer<String?> {

    private val localizationManager: LocalizationManager by inject()


    init {
        // observeForever is not tied to any lifecycle, so stopObserving must be called to end the
        // subscription.
        localizationManager.getLangLiveData().observeForever(this)
    }

    fun stopObserving() {
        localizationManager.getLangLiveData().removeObserver(this)
    }

    override fun onChanged(t: String?) {
        setState(t)
    }
}
