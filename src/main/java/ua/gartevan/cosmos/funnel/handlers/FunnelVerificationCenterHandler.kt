/*
 * Posts verification screens as one-shot events on the shared navigateTo LiveData. Most methods
 * post a fixed screen synchronously. openVerificationCenter runs in coroutineScope and prefers a
 * funnel page when the external flag is on and getFunnelData returns a url. Otherwise it falls
 * back to the native verification center screen.
 */
package ua.gartevan.cosmos.funnel.handlers

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.funnel.navigation.FunnelAppNavigationEnum

@Suppress("DEPRECATION")
class FunnelVerificationCenterHandler(
    private val application: CosmosApplication,
    funnelRepository: FunnelDataRepository,
    userRepository: UserDataRepository,
    private val coroutineScope: CoroutineScope,
    private val navigateTo: MutableLiveData<Event<Pair<FunnelAppNavigationEnum, Bundle>>>
) : FunnelDefaultHandler(application, userRepository, funnelRepository, coroutineScope, navigateTo) {
    override val successTitleValue = R.string.ti0
    override val defaultUrlType = FunnelUrlType.VERIFICATION_CENTER

    fun openLowScoredScreen() {
        navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.LOW_SCORED_SCREEN)
    }

    fun openAccountStatusScreen() {
        navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.ACCOUNT_STATUS_SCREEN)
    }

    fun openSumsubPoiScreen() {
        navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.OPEN_SUMSUB_POI_SCREEN)
    }

    fun openSumsubPorScreen() {
        navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.OPEN_SUMSUB_POR_SCREEN)
    }

    /**
     * There are three outcomes. If the flag is off, the native screen opens without fetching
     * funnel data. If the flag is on and a url is present, the funnel screen opens. If the flag is
     * on and the url is empty or null, the native screen opens.
     */
    fun openVerificationCenter() {
        coroutineScope.launch {
            if (!propertiesHolder.isFeatureEnabled("external_verification_center.enabled")) {
                navigateTo.value =
                    createNavigationEvent(FunnelAppNavigationEnum.VERIFICATION_CENTER_SCREEN)
                return@launch
            }
            val funnelData = getFunnelData()
            if (!TextUtils.isEmpty(funnelData.url)) {
                // This step builds the event directly instead of using createNavigationEvent. The
                // funnel data is placed in the bundle only under the key FunnelDataKey.
                navigateTo.value = Event(
                    Pair(
                        FunnelAppNavigationEnum.FUNNEL_SCREEN,
                        bundleOf("FunnelDataKey" to funnelData)
                    )
                )
            } else {
                navigateTo.value =
                    createNavigationEvent(FunnelAppNavigationEnum.VERIFICATION_CENTER_SCREEN)
            }
        }
    }

    /**
     * Opens the same screen as the fallbacks above, but synchronously and with no flag or funnel
     * check.
     */
    fun openVerificationCenterScreen() {
        navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.VERIFICATION_CENTER_SCREEN)
    }
}
