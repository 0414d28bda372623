/*
 * Handles funnel navigation that is not tied to deposits, posting one-shot Events on the
 * navigateTo LiveData it shares with FunnelDefaultHandler. openFunnelScreen runs on scope3 and
 * first passes the model and type through checkFunnelData. It opens the funnel only when a URL
 * results. The two action methods post immediately without a coroutine, wrapping a NavAction in a
 * Bundle under the key "action".
 */
package ua.gartevan.cosmos.funnel.handlers

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.funnel.navigation.FunnelAppNavigationEnum

class FunnelGeneralHandler(app: CosmosApplication,
                           userDataRepository: UserDataRepository,
                           funnelRepository: FunnelDataRepository,
                           private val scope3: CoroutineScope,
                           private val navigateTo: MutableLiveData<Event<Pair<FunnelAppNavigationEnum, Bundle>>>,
) : FunnelDefaultHandler(app, userDataRepository, funnelRepository, scope3, navigateTo) {

    companion object

    fun openFunnelScreen(
        force: Boolean = false,
        data: FunnelRegistrationModel = FunnelRegistrationModel(),
        type: FunnelUrlType = FunnelUrlType.UNKNOWN,
    ) {
        scope3.launch {
            val preparedData = checkFunnelData(data, type)

            // When the prepared URL is empty, nothing is posted and the caller gets no signal.
            if (!TextUtils.isEmpty(preparedData.url)) {
                navigateToFunnel(preparedData, force)
            }

        }

    }

    /**
     * Uses UNKNOWN because this handler serves no single funnel type.
     */
    override val defaultUrlType: FunnelUrlType
        get() = FunnelUrlType.UNKNOWN

    /**
     * Both action methods assign navigateTo.value on the calling thread, so they must run where
     * LiveData allows setValue.
     */
    fun showOtherAction(action: NavAction) {
        navigateTo.value = Event(Pair(FunnelAppNavigationEnum.OTHER_ACTION_SCREEN, bundleOf("action" to action)))
    }

    fun showGeneralAction(action: NavAction) {
        navigateTo.value = Event(Pair(FunnelAppNavigationEnum.GENERAL_ACTION_SCREEN, bundleOf("action" to action)))
    }

}
