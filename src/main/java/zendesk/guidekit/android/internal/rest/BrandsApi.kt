package zendesk.guidekit.android.internal.rest

import retrofit2.http.GET
import retrofit2.http.Query
import zendesk.guidekit.android.internal.rest.model.BrandsDto

/**
 * Retrofit service interface that defines the API endpoints to fetch brands.
 */
internal interface BrandsApi {

    /**
     * The leading slash resolves against the base URL's host, discarding any base path.
     */
    @GET("/embeddable/brands.json")
    suspend fun getBrands(@Query("channel_id") channelId: String): BrandsDto
}
