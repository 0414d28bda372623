/*
 * Holds an optional domain and language, both null until set; RequestParams receives null and
 * false.
 */
package ua.gartevan.cosmos.request.http.rest.trustpilot

import ua.gartevan.cosmos.request.RequestParams

class TrustpilotRatingRequestParams
  protected constructor() : RequestParams(null, false) {
  var domain: String? = null
  var language: String? = null
}
