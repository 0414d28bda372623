/*
 * Loads a customer's activity configuration and retention bonus messages through FreeFormAction
 * requests, and turns the listener callbacks into suspend functions with
 * suspendCancellableCoroutine. fetchActivities publishes its outcome into two StateFlows: the
 * activity state and the nearest reward expiration time. Callers read these through getActivity
 * and getRewardsExpired, and resetStates puts both back to Initial. fetchRetentionMsg does not
 * touch that state and returns its result directly. Both requests send a JSON body to a fixed
 * request path and complete when the listener's dataChanged fires.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import ua.ralnorex.cosmos.ui.onboarding.entity.ApiError
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.payment.data.param.FetchCouponsParam
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError

class ActivitiesRepository(private val application: CosmosApplication) {
    /**
     * Set only when fetchActivities succeeds; a failed fetch leaves whatever value was here
     * before.
     */
    private val rewardsExpiredMutable: MutableStateFlow<RewardsExpiredState> = MutableStateFlow(RewardsExpiredState.Initial)
    private val rewardsExpired: StateFlow<RewardsExpiredState> = rewardsExpiredMutable.asStateFlow()

    private val activityMutable : MutableStateFlow<ActivityState> = MutableStateFlow(ActivityState.Initial)
    private val activity : StateFlow<ActivityState> = activityMutable.asStateFlow()

    /**
     * Serialises params with Gson as the request body; the coroutine resumes with the parsed
     * ActivityResp, or fails with the JsonParseException wrapped in a Throwable when the body
     * cannot be parsed.
     */
    private suspend fun fetchActivityList(params : FetchCouponsParam): ActivityResp {
       return suspendCancellableCoroutine { continuation ->
           logDebug("fifi -> fetchActivityList request")

           val action = FreeFormAction(
               AndroidActionData(application.applicationContext, FifoUIEventPerformer()),
               object : SimpleLiveObjectListener() {
                   override fun dataChanged(liveObject: LiveObject) {
                       val response = liveObject.current as FreeFormResponse
                       logDebug("fifi fetchActivityList response= ${response.body}")

                       try {
                           // The response body is parsed straight into ActivityResp; only a
                           // JsonParseException is routed to the failure branch.
                           val item = Gson().fromJson(response.body, ActivityResp::class.java)
                           continuation.resumeWith(Result.success(item))
                       } catch (exception: JsonParseException) {
                           logDebug("fifi fetchActivityList JsonParseException=${exception.message}")
                           continuation.resumeWith(Result.failure(Throwable(exception)))
                       }
                   }
               }
           )

           action.setBody(Gson().toJson(params))
           action.setRequestPath("/dxmobile/getCustomerActivityConfigurationCall")
           action.execute()
       }
    }

    suspend fun  fetchActivities(symbol : String , condition : CouponCondition) {
        try {
            // The request carries the condition id; symbol is not used in building it.
            val response = fetchActivityList(FetchCouponsParam(true, condition.id, 1, Int.MAX_VALUE, true ))
            // The activity state is published before the expiration time, so collectors can see
            // Success on one flow while the other still holds its old value.
            activityMutable.update { ActivityState.Success(activityResp = response) }
            // The expiration time arrives as a string: "5000" becomes 5000L, while null or a
            // non-numeric value such as "abc" becomes 0L.
            val expirationTime = response.nearestActivityExpirationTime?.toLongOrNull() ?: 0L

            rewardsExpiredMutable.value = RewardsExpiredState.Success(expirationTime)
        }catch (error:Throwable) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of being
            // recorded as an Error state.
            if (error is CancellationException) throw error
            activityMutable.update { ActivityState.Error(message =  error.message) }
        }
    }

    fun resetStates() {
        rewardsExpiredMutable.value = RewardsExpiredState.Initial
        activityMutable.value = ActivityState.Initial
    }

    /**
     * Only non-empty arguments are put into the body, so defaults drop their keys: orderId "42"
     * alone sends {"orderId":"42"}. The result is null when handling the response throws, not a
     * failed coroutine.
     */
    suspend fun fetchRetentionMsg(orderId : String = "", depositAmount : String = "", currency:String = "", couponsIds :String = "", accountId:String = ""): FreeFormApiResponse<List<RetentionResp>>? {
        var messageBody = JSONObject().apply {
            if (orderId.isNotEmpty()) {
                put("orderId", orderId)
            }
            if (depositAmount.isNotEmpty()) {
                put("depositAmount", depositAmount)
            }
            if (currency.isNotEmpty()) {
                put("currency", currency)
            }
            if (accountId.isNotEmpty()) {
                put("accountId", accountId)
            }
            if (couponsIds.isNotEmpty()) {
                put("couponsIds", couponsIds)
            }
        }


         return suspendCancellableCoroutine { continuation ->
           FreeFormAction(
               AndroidActionData(application.applicationContext, FifoUIEventPerformer()), object : SimpleLiveObjectListener() {
                   override fun dataChanged(liveObject: LiveObject) {
                       try {
                           val response = liveObject.current as FreeFormResponse
                           val type = object : TypeToken<List<RetentionResp>>() {}.type

                           // A body that parses to null becomes an empty list, so body is never
                           // null on the success path.
                           val list = GsonUtils.fromJson(response.body, type) as List<RetentionResp>? ?: mutableListOf()


                           val errorTo = response.errorTO
                           val errorCode = errorTo?.errorCode
                           val errorMsg = errorTo?.message
                           val errorCodeNum = errorTo?.errorCodeNum
                           // An ApiError is built even when errorTO is null, in which case all of
                           // its fields are null, so callers must inspect its contents to detect
                           // an error.
                           continuation.resumeWith(
                               Result.success(
                                   FreeFormApiResponse(
                                       body = list,
                                       error = ApiError(errorCode, errorCodeNum, errorMsg, errorTo)
                                   )
                               )
                           )
                       } catch (error: Throwable) {
                           "".logError("fifi fetchRetentionMessage error=${error.message}")
                           // Any failure while reading the response resumes with null instead of
                           // an exception, so callers have to null-check the result.
                           continuation.resumeWith(Result.success(null))
                       }

                   }
               }
           ).setBody(messageBody.toString())
               .setRequestPath("/dxmobile/getCustomerActivityBonusCall").execute()
        }
    }

    /**
     * Exposes the read-only view; only this repository's methods can change the value.
     */
    fun getRewardsExpired() : StateFlow<RewardsExpiredState> {
        return rewardsExpired
    }

    fun getActivity() : StateFlow<ActivityState> {
        return activity
    }

    fun getApplication() : CosmosApplication{
        return application
    }
}
