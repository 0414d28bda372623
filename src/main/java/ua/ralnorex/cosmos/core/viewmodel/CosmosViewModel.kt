/*
 * Base view model that feeds the navigation assistant's trigger stream into its own trigger. It
 * registers that source with triggerObserver at construction and removes it in onCleared. Its
 * navigate only logs and cancels, so subclasses handle actions themselves.
 */
package ua.ralnorex.cosmos.core.viewmodel

import androidx.annotation.CallSuper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.navigation.NavAssistant

open class CosmosViewModel : TriggerViewModel(), KoinComponent, NavigableViewModel {

    open val navAssistant: NavAssistant by inject()

    init {
        trigger.addSource(navAssistant.triggerLiveData, triggerObserver)
    }

    @CallSuper
    override fun <T : NavAction> navigate(navAction: T, navActionHandler: (T) -> NavResult): NavResult {
        ErrorLogger.logInfo("navigate is not implemented for $navAction", javaClass.simpleName)
        // Subclasses that call super get the cancelled result back from navAssistant.
        return navAssistant.cancelNav()
    }

    public override fun onCleared() {
        super.onCleared()
        trigger.removeSource(navAssistant.triggerLiveData)
    }
}
