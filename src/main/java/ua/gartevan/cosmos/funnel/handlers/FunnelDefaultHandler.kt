/*
 * Base for funnel handlers that fetch funnel URLs and drive navigation by posting one-shot Event
 * pairs of a destination and a Bundle into the shared navigationLiveData. Subclasses supply
 * defaultUrlType and may override successTitleValue. Success handling waits on the main looper,
 * then refreshes user data and fetches cards in the given coroutine scope before posting a success
 * dialog. Funnel data is fetched through getFunnelData, which picks the URL type, gates
 * registration behind a feature flag, adds screen size for deposits and marks request and response
 * trace events.
 */
package ua.gartevan.cosmos.funnel.handlers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.struct.MapTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.funnel.navigation.FunnelAppNavigationEnum
import ua.gartevan.cosmos.utils.TracePerformanceHelper

abstract class FunnelDefaultHandler(
    private val application: CosmosApplication,
    private val userRepository: UserDataRepository,
    private val funnelRepository: FunnelDataRepository,
    private val scope: CoroutineScope,
    private val navigationLiveData: MutableLiveData<Event<Pair<FunnelAppNavigationEnum, Bundle>>>,
) : KoinComponent {

    companion object {}

    /**
     * Resolved through Koin only on first access; synchronized mode makes concurrent first uses
     * share one instance.
     */
    private val performanceHelperLazy = inject<TracePerformanceHelper>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )
    private val mainHandler = Handler(Looper.getMainLooper())

    private val performanceHelper get() = performanceHelperLazy.value

    protected val propertiesHolder: PropertiesDataHolder get() = application.properties
    protected abstract val defaultUrlType: FunnelUrlType
    /**
     * Sent under "CCSuccessTitleKey"; -1 is what subclasses pass unless they override it.
     */
    protected open val successTitleValue: Int get() = -1

    fun handleSuccess() {
        // Runs 2000 ms later on the main thread; each call schedules its own run, so two calls
        // produce two dialogs.
        mainHandler.postDelayed({
            launchHandleSuccess()
        }, 2000)
    }

    private fun launchHandleSuccess() {
        scope.launch {
            userRepository.refreshUserData()

            val fullCCList = funnelRepository.fetchFunnelById(0)
            val filteredCCList = filterNotApproved(fullCCList)
            // A single pending card is passed by id, otherwise -1
            val ccId = if (filteredCCList.size == 1) filteredCCList[0].getCreditCardId() else -1L

            // LiveData.setValue must be called on the main thread, so the scope has to dispatch
            // there.
            navigationLiveData.value = Event(Pair(
                FunnelAppNavigationEnum.CC_SUCCESS_DIALOG,
                bundleOf(
                    "CCSuccessTitleKey" to successTitleValue,
                    "CCSizeKey" to filteredCCList.size,
                    "CCIdKey" to ccId,
                )
            ))
        }
    }

    /**
     * Keeps every card whose status is anything but APPROVED, e.g. statuses [APPROVED, PENDING]
     * give a one-element list.
     */
    private fun filterNotApproved(list: List<CreditCardTO>): ArrayList<CreditCardTO> {
        val tempList = arrayListOf<CreditCardTO>()
        list.forEach {
            if (it.getStatus() != CreditCardStatusEnum.APPROVED) {
                tempList.add(it)
            }
        }
        return tempList
    }

    fun showApmSuccessDialog() {
        // Bundle.EMPTY means the dialog receives no arguments.
        navigationLiveData.value = createNavigationEvent(FunnelAppNavigationEnum.APM_SUCCESS_DIALOG)
    }

    protected fun navigateToFunnel(
        data: FunnelRegistrationModel,
        force: Boolean = false
    ) {
        // force defaults to false and travels in the bundle under "FunnelForceShowKey".
        navigationLiveData.value = Event(
            Pair(
                FunnelAppNavigationEnum.FUNNEL_SCREEN,
                bundleOf(
                    "FunnelDataKey" to data,
                    "FunnelForceShowKey" to force
                )
            )
        )
    }

    protected fun createNavigationEvent(
        navigation: FunnelAppNavigationEnum
    ) = Event(Pair(navigation, Bundle.EMPTY))

    protected suspend fun checkFunnelData(
        data: FunnelRegistrationModel,
        type: FunnelUrlType = FunnelUrlType.UNKNOWN,
    ): FunnelRegistrationModel {
        // Refetches when the server reported "service_internal_error" or returned neither url nor
        // reason; otherwise the given data is returned unchanged.
        return if (data.reason == "service_internal_error" || isBlankUrlAndReason(data)) {
            getFunnelData(type)
        } else {
            data
        }
    }

    private fun isBlankUrlAndReason(data: FunnelRegistrationModel): Boolean {
        return data.url.isBlank() && data.reason.isBlank()
    }

    protected suspend fun getFunnelData(
        funnelUrlType: FunnelUrlType = FunnelUrlType.UNKNOWN
    ): FunnelRegistrationModel {
        performanceHelper.markEvent("urlRequest")
        // UNKNOWN falls back to the subclass default, e.g. a handler whose default is REGISTRATION
        // takes the feature-flag branch.
        val urlType = if (funnelUrlType == FunnelUrlType.UNKNOWN) {
            defaultUrlType
        } else {
            funnelUrlType
        }
        val result = if (urlType == FunnelUrlType.REGISTRATION) {
            if (propertiesHolder.isFeatureEnabled("external_registration.enabled")
                .not()
            ) {
                // No request is made; the empty url also triggers tracing below.
                FunnelRegistrationModel("", "External registration is disabled")
            } else {
                funnelRepository.fetchFunnelData(urlType)
            }
        } else {
            // Tests the argument, not the resolved urlType, so a DEPOSIT default reached through
            // UNKNOWN is fetched without screen parameters.
            if (funnelUrlType == FunnelUrlType.DEPOSIT) {
                val mapTO = buildScreenSizeParams()
                funnelRepository.fetchFunnelData(urlType, mapTO)
            } else {
                funnelRepository.fetchFunnelData(urlType)
            }
        }
        performanceHelper.markEvent("urlResponse")
        // Tracing starts only after the response mark and only when no url came back.
        if (result.url.isBlank()) {
            performanceHelper.startTracing()
        }
        return result
    }

    private fun buildScreenSizeParams(): MapTO {
        val mapTO = MapTO()
        val configuration = application.resources.configuration
        // Sizes are sent in dp as strings, e.g. 411 becomes "411".
        mapTO.put("screen_width", StringTO.of(configuration.screenWidthDp.toString()))
        mapTO.put("screen_height", StringTO.of(configuration.screenHeightDp.toString()))
        return mapTO
    }
}
