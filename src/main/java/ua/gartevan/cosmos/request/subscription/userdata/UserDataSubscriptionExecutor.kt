/*
 * Specializes SubscriptionExecutor for user info, typed to UserInfoLO and UserInfoResponse.
 */
package ua.gartevan.cosmos.request.subscription.userdata

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO

import kotlinx.coroutines.ExperimentalCoroutinesApi

import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class UserDataSubscriptionExecutor(app: CosmosApplication) :
    SubscriptionExecutor<RequestParams, UserInfoLO, UserInfoResponse>(app) {

    /**
     * Params are ignored; the live object comes from UserInfoLO.getInstance on the application's
     * registry.
     */
    override fun getLiveObject(params: RequestParams): UserInfoLO = UserInfoLO.getInstance(app.registry)
}
