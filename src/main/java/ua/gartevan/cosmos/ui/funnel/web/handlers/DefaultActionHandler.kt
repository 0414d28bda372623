/*
 * Handles a funnel result action by refreshing user info in the given coroutine scope, then
 * sending the user HOME when the action is FAIL. The progress callback fires before the coroutine
 * is launched. The navigation event is posted only after the refresh call returns.
 */
package ua.gartevan.cosmos.ui.funnel.web.handlers

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum

class DefaultActionHandler(
    private val navigate: MutableLiveData<Event<*>>,
    private val repository: UserDataRepository,
    private val viewModelScope: CoroutineScope,
    private val progressHandler: (loading: Boolean) -> Unit
) : DefaultFunnelHandler() {

    override fun handleAction(action: String, parameters: ActionParameters?) {
        progressHandler(true)
        viewModelScope.launch {
            repository.setLoading(true)
            repository.refreshUserInfo(true)
                .let {
                    // valueOf needs the exact constant name; any other string throws
                    // IllegalArgumentException inside the coroutine, after the refresh has already
                    // run.
                    when (ActionResultEnum.valueOf(action)) {
                        ActionResultEnum.FAIL -> {
                            // Assigning value (not postValue) requires the main thread, so this
                            // relies on the scope dispatching there.
                            navigate.value = Event(toNavigationPair(FunnelNavigationEnum.HOME))
                        }
                        else -> Unit
                    }
                }
        }
    }
}
