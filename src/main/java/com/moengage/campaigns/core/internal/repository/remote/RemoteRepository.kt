/*
 * Declares a single remote call that sends universal link click request data and returns a
 * NetworkResponse.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.rest.NetworkResponse

internal interface RemoteRepository {

    fun syncUniversalLinkClick(request: UniversalLinkClickTrackRequestData): NetworkResponse
}
