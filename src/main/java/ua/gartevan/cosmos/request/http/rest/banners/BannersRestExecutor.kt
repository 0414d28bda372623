/*
 * Fetches banners by sending only the path part of the URL in the params to the getMktApi() API.
 */
package ua.gartevan.cosmos.request.http.rest.banners

import android.net.Uri
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannersResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class BannersRestExecutor(
  app: CosmosApplication
) : HttpRestExecutor<BannersRequestParams, BannersResponse>(app) {

  override suspend fun requestData(params: BannersRequestParams): Any {
    // A URL with no path, such as a bare scheme and host, gives a null path, so an empty string is
    // sent.
    return apiManager.getMktApi().getBannersByPath(
      path = Uri.parse(params.url).path.orEmpty()
    )
  }
}
