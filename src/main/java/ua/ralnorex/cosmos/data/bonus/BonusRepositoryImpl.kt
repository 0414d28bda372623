/*
 * Implements the bonus repository over a transport API, a fetch executor and a banner data
 * manager. Every progress response obtained here, whether from the executor, a transport request
 * or a forced check, is written into one MutableStateFlow that observers read through a read-only
 * view. Confirmation calls go through a free-form action whose listener resumes a suspended
 * coroutine with the parsed body and an error wrapper. Approval is passed straight to the
 * transport.
 */
package ua.ralnorex.cosmos.data.bonus

import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse
import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import ua.ralnorex.cosmos.request.bonus.approval.BonusApprovalParams
import ua.ralnorex.cosmos.ui.onboarding.entity.ApiError
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.fetch.bonus.FetchBonusesProgressExecutor
import ua.gartevan.cosmos.request.subscription.bonus.BonusProgressSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.bonus.BonusProgressSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

internal class BonusRepositoryImpl(
    private val app: CosmosApplication,
    private val transportApi: TransportApiService,
    private val bannerDataManager: CosmosBannerDataManager
) : BonusRepository {

    private val bonusProgressExecutor = BonusProgressSubscriptionExecutor(app)
    /**
     * Used by fetchAllPendingBonuses and checkBonuses, both passing this repository inside
     * RequestParams.
     */
    private val fetchBonusesProgressExecutor = FetchBonusesProgressExecutor(app)

    /**
     * Starts at EMPTY so collectors always get a value; StateFlow ignores an assignment equal to
     * the current value, so an equal response emits nothing.
     */
    private val bonusesProgressState =
        MutableStateFlow(BonusesProgressResponse.EMPTY)

    /**
     * Its only action is disconnecting the transport; no bonus request is sent from here.
     */
    override fun requestBonusUpdate() {
        transportApi.disconnect()
    }

    override fun observeBonusesProgress(): StateFlow<BonusesProgressResponse> =
        bonusesProgressState.asStateFlow()

    override fun updateBonusesProgress(bonusesProgressResponse: BonusesProgressResponse) {
        bonusesProgressState.value = bonusesProgressResponse
    }

    override suspend fun fetchAllPendingBonuses(): List<PendingBonusTO> {
        // The shared state is updated before the bonuses are cast, so it has already changed if an
        // element is not a PendingBonusTO and the cast throws.
        return fetchBonusesProgressExecutor.execute(RequestParams(this)).also {
            updateBonusesProgress(it)
        }.let {
            ArrayList(it.bonuses.map { bonus -> bonus as PendingBonusTO })
        }
    }

    /**
     * The app parameter, not the constructor's, supplies the context for the action; the call
     * suspends until the listener below resumes it.
     */
    override suspend fun bonusRequestConfirmCall(
        app: CosmosApplication,
        param: BonusRequestConfirmRequst
    ): FreeFormApiResponse<RequestSuccessResponce>  = suspendCancellableCoroutine { continuation ->
        logDebug("fifi send syncMarkConsumer bonusRequestConfirmCall")
        // The action posts the JSON form of param to the confirm path; the listener is the only
        // place that resumes the continuation.
        FreeFormAction(AndroidActionData(app.applicationContext, FifoUIEventPerformer()),
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject?) {
                    // A null live object or a payload of another type makes this cast throw inside
                    // the listener, and the continuation is not resumed here.
                    val response = liveObject?.current as FreeFormResponse
                    logDebug("fifi syncMarkConsumer bonusRequestConfirmCall response: $response")

                    val responeData = GsonUtils.fromJson(response.body, RequestSuccessResponce::class.java)
                    // Built even when there is no error; if errorTO is null, every field is null.
                    val errorData = ApiError(
                        response.errorTO?.errorCode,
                        response.errorTO?.errorCodeNum,
                        response.errorTO?.message,
                        response.errorTO
                    )
                    val resp = FreeFormApiResponse(responeData, errorData)

                    continuation.resume(resp)
                }
            })
            .setRequestPath("/dxmobile/bonusRequestConfirmCall")
            .setBody(GsonUtils.toJson(param))
            .execute()
    }

    /**
     * The transport result is cast to BonusesProgressResponse, so any other type throws; on
     * success it replaces the shared state.
     */
    override suspend fun fetchBonusesProgress(params: BonusProgressSubscriptionParams) {
        (transportApi.sendRequest(params) as BonusesProgressResponse).also {
            logDebug("will123 fetchBonusesProgress response=${it.bonuses}")
            updateBonusesProgress(it)
        }
    }

    /**
     * Without force, only the banner data is refreshed and nothing is fetched.
     */
    override suspend fun checkBonuses(isForceRequestBonuses: Boolean) {
        if (!isForceRequestBonuses) {
            bannerDataManager.refreshLiveData()
            return
        }
        // With force, progress is fetched only if the bonus configuration has at least one key;
        // the result goes to both the shared state and the banner manager, and an empty
        // configuration does nothing.
        if (transportApi.getUserInfo().bonusConfiguration.keySet().isNotEmpty()) {
            fetchBonusesProgressExecutor.execute(RequestParams(this)).also {
                updateBonusesProgress(it)
                bannerDataManager.setBonusesProgress(it)
            }
        }
    }

    override suspend fun sendBonusApproval(
        bonusApprovalList: ListTO,
        approved: Boolean
    ): BonusApprovalResponse {
        // The repository itself goes into the params as the third argument, as with RequestParams
        // in the fetch calls.
        return transportApi.approveBonus(
            BonusApprovalParams(
                bonusApprovalList,
                approved,
                this
            )
        )
    }
}
