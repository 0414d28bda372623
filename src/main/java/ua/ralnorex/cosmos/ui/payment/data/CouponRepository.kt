/*
 * Wraps a callback-based free-form request for the customer's coupons in a suspend call and
 * publishes the result as a state flow of Initial, Success or Error. A separate flow holds the
 * coupon list, which callers push in through updateCoupons. A LiveData carries a calculation
 * result that callers set. fetchCoupons writes only the state flow, so a fetch never changes the
 * coupon list. reset restores both flows but leaves the calculation result untouched.
 */
package ua.ralnorex.cosmos.ui.payment.data

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.payment.coupon.entity.InputCalculate
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem
import ua.ralnorex.cosmos.ui.payment.data.param.FetchCouponsParam
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.logDebug

class CouponRepository(
    val app: CosmosApplication,
    private val accountRepository: AccountRepository,
) {

    /**
     * The state starts as Initial, and fetchCoupons moves it to Success or Error; only reset sets
     * it back to Initial.
     */
    private val mutableState: MutableStateFlow<CouponDataState> = MutableStateFlow(CouponDataState.Initial)
    val state: StateFlow<CouponDataState> = mutableState.asStateFlow()

    /**
     * This list is kept apart from the fetch state, and a fetch never writes here.
     */
    private val mutableCoupons: MutableStateFlow<List<CouponItem>> = MutableStateFlow(
        emptyList()
    )

    val coupons: StateFlow<List<CouponItem>> = mutableCoupons.asStateFlow()

    // Bridges the callback-based FreeFormAction request into a suspend call
    private suspend fun fetchCouponList(params: FetchCouponsParam): CouponResp {
        // The caller stays suspended until the listener's dataChanged resumes it, either with the
        // parsed response or with an exception.
        return suspendCancellableCoroutine { coroutine ->
            logDebug(this@CouponRepository, "fifi -> fetchCouponList request")

            val data = AndroidActionData(app.applicationContext, FifoUIEventPerformer())

            FreeFormAction(data, object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObj: LiveObject) {
                    val resp = (liveObj.current as FreeFormResponse).body
                    logDebug(this, "fifi fetchCouponList response= $resp")

                    try {
                        // A body that Gson cannot parse is passed back to the suspended caller as
                        // an exception instead of escaping from the listener.
                        val couponResult = Gson().fromJson(resp, CouponResp::class.java)
                        coroutine.resume(couponResult)
                    } catch (e: JsonParseException) {
                        logDebug(this, "fifi fetchCouponList JsonParseException=${e.message}")
                        coroutine.resumeWithException(Throwable(e))
                    }

                }
            }).apply {
                setBody(Gson().toJson(params))
                setRequestPath("/dxmobile/customerCouponsCall")
            }.execute()
        }
    }

    suspend fun fetchCoupons(symbol: String, condition: CouponCondition) {
        try {
            // A null list in the response becomes an empty list, so an empty result still produces
            // Success.
            val resp = fetchCouponList(FetchCouponsParam(true, condition.id, 1, Int.MAX_VALUE, true)).list.orEmpty()
            mutableState.update { CouponDataState.Success(resp) }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Any other failure is stored with its message, including a parse error that
            // fetchCouponList has wrapped.
            mutableState.update { CouponDataState.Error(t.message) }
        }
    }

    fun updateCoupons(newList: List<CouponItem>) {
        mutableCoupons.update { newList }
    }

    fun reset() {
        mutableState.value = CouponDataState.Initial
        mutableCoupons.value = emptyList()
    }

    fun clearCoupons() {
        mutableCoupons.update { emptyList() }
    }
    private val mutableCouponResult = CosmosLiveData<InputCalculate>()

    val couponResult: LiveData<InputCalculate>
        get() = mutableCouponResult

    /**
     * reset never clears this value, so the last result stays until it is replaced.
     */
    fun setCouponResult(inputCouponResult: InputCalculate){
        mutableCouponResult.value = inputCouponResult
    }
}
