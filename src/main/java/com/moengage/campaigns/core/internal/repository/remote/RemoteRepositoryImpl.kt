/*
 * Implements RemoteRepository by handing the request unchanged to
 * ApiManager.syncUniversalLinkClicks. There is no catch at this layer because that method already
 * turns every Throwable into a ResponseFailure.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse

internal class RemoteRepositoryImpl(
    private val apiManager: ApiManager,
    private val sdkInstance: SdkInstance
) : RemoteRepository {

    private val logTag = "{CAMPAIGNS_CORE_1.3.0_}RemoteRepositoryImpl"

    override fun syncUniversalLinkClick(request: UniversalLinkClickTrackRequestData): NetworkResponse {
        sdkInstance.d.e { "$logTag syncUniversalLinkClick(): " }
        return apiManager.syncUniversalLinkClicks(request)
    }
}
