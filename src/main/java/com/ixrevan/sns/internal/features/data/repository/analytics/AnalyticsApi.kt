/*
 * Retrofit declaration of the single endpoint that posts a batch of tracking events tied to a
 * session.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics

import com.ixrevan.sns.internal.features.data.model.common.remote.EmptyResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface AnalyticsApi {

    /**
     * The body arrives as an already built RequestBody, so any encoding happens before this call.
     * X-Session-Id links the batch to a session.
     */
    @POST("/resources/tracking/trackEventsComp")
    suspend fun trackEvents(
        @Header("X-Session-Id") sessionId: String,
        @Body encryptedEventsList: RequestBody
    ): EmptyResponse
}
