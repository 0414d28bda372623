package ua.gartevan.cosmos.request.http.rest.trustpilot

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rest.trustpilot.dto.TrustpilotRatingResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class TrustpilotRatingRestExecutor(
  app: CosmosApplication
) : HttpRestExecutor<TrustpilotRatingRequestParams, TrustpilotRatingResponse>(app) {

  override suspend fun requestData(params: TrustpilotRatingRequestParams): Any {
    // Null domain or language is passed through unchanged.
    // The API takes the locale and the business key; the params carry them as language and
    // domain. Null values are sent as empty strings.
    return apiManager.getTrustpilotApi().fetchRating(
      locale = params.language.orEmpty(),
      apiKey = params.domain.orEmpty()
    )
  }
}
