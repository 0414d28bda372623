// Stand-in for the MoEngage cards SDK's
// com.moengage.cards.core.internal.repository.remote.RemoteRepositoryImpl and ApiManager
// (cards-core, not served): there is no MoEngage server, so every request fails and nothing is
// sent.
package com.moengage.cards.core.internal.repository.remote

import com.moengage.cards.core.internal.model.network.DeleteRequest
import com.moengage.cards.core.internal.model.network.StatsRequest
import com.moengage.cards.core.internal.model.network.SyncRequest
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.SdkInstance

internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val authorizationHandler: AuthorizationHandler
)

internal class RemoteRepositoryImpl(
    private val apiManager: ApiManager,
    private val sdkInstance: SdkInstance
) : RemoteRepository {

    override fun sendSyncRequest(syncRequest: SyncRequest): NetworkResult = ResultFailure()

    override fun sendCardStats(statsRequest: StatsRequest): NetworkResult = ResultFailure()

    override fun deleteCards(deleteRequest: DeleteRequest): NetworkResult = ResultFailure()
}
