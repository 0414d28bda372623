/*
 * Either runs a navigation action at once or holds it until a progress flag turns false; it
 * watches that flag through the trigger inherited from StateController. handleNavAction makes the
 * choice. When it defers, onProgressChanged later runs the handler and passes FINISH or CANCEL on
 * to the view model's navAssistant.
 */
package ua.ralnorex.cosmos.core.navigation

import androidx.lifecycle.Observer
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel

class NavStateController(
    private val viewModel: CosmosViewModel
) : StateController(viewModel.trigger) {

    fun handleNavAction(
        progressLiveData: CosmosLiveData<Boolean>,
        navAction: NavAction,
        navActionHandler: (NavAction) -> NavResult
    ): NavResult {
        // Actions whose source is DIRECT skip the progress check entirely.
        if (navAction.navSource == NavSource.DIRECT) {
            return navActionHandler(navAction)
        } else {
            // A value still at its default is read with peekValue; otherwise a null value counts
            // as false.
            val currentState = if (progressLiveData.hasDefaultValue()) {
                progressLiveData.peekValue()
            } else {
                progressLiveData.value == true
            }
            // Detaching first drops any earlier action still waiting on this same progress source,
            // so each source has at most one postponed action.
            controllerTrigger.removeSource(progressLiveData)
            if (currentState) {
                // Postpone the action until progress is over
                controllerTrigger.addSource(progressLiveData, Observer<Boolean> {
                    onProgressChanged(progressLiveData, navActionHandler, navAction, it)
                })
                return NavResult.CONTINUE
            } else {
                return navActionHandler(navAction)
            }
        }

    }

    /**
     * A true value is ignored and the action keeps waiting. On the first false it detaches before
     * calling the handler, so the action runs once, and results other than FINISH or CANCEL are
     * discarded.
     */
    private fun onProgressChanged(
        data: CosmosLiveData<*>,
        function: (NavAction) -> NavResult,
        action: NavAction,
        progress: Boolean
    ) {
        if (!progress) {
            controllerTrigger.removeSource(data)
            when (function(action)) {
                NavResult.FINISH -> viewModel.navAssistant.finishNav()
                NavResult.CANCEL -> viewModel.navAssistant.cancelNav()
                else -> {}
            }
        }
    }
}
