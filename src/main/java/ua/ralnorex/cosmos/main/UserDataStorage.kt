/*
 * Holds user data in a process-wide singleton: a referral link pushed in by ReferralDataListener
 * and the last max-reward response fetched over REST. loadMaxReward suspends on MaxRewardExecutor
 * and caches only successful data. clear resets both values together.
 */
package ua.ralnorex.cosmos.main

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.referral.myreferral.MaxRewardExecutor
import ua.ralnorex.cosmos.ui.referral.myreferral.MaxRewardResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.logDebug

object UserDataStorage {

    private val TAG = "UserDataStorage"
    /**
     * An empty string means no link has been set, and clear restores this value.
     */
    private var referralHref: String = ""
    private var _maxReward: MaxRewardResponse? = null
    val maxReward: MaxRewardResponse?
        get() = _maxReward

    fun tag() = TAG

    fun setReferralHref(href: String) {
        referralHref = href
    }

    fun clear() {
        referralHref = ""
        _maxReward = null
    }

    /**
     * A new executor is built for every call, with this object passed into RequestParams. On
     * SUCCESS the response's data field replaces the cache and is returned, even if it is null. On
     * EXCEPTION the earlier cached value stays untouched and null is returned.
     */
    suspend fun loadMaxReward(app: CosmosApplication, transportServiceManager: TransportServiceManager): MaxRewardResponse? {
        logDebug(this, "$TAG loadMaxReward request")
        val maxRewardExecutor: HttpRestExecutor<RequestParams, BaseResponse<MaxRewardResponse>> = MaxRewardExecutor(app, transportServiceManager)
        val result = maxRewardExecutor.execute(RequestParams(this))
        return when (result) {
            is HttpRestResponse.SUCCESS -> {
                val response = result.response.data
                _maxReward = response
                logDebug(this, "$TAG loadMaxReward success=$response")
                response
            }
            is HttpRestResponse.EXCEPTION -> {
                logDebug(this, "$TAG loadMaxReward failed=" + result.throwable?.message)
                null
            }
        }
    }
}
