/*
 * Single access point for each Retrofit service, so callers obtain services here instead of
 * building them.
 */
package ua.ralnorex.cosmos.api.http.rest

import ua.ralnorex.cosmos.api.http.rest.trustpilot.TrustpilotAPI

interface ApiManager {
    fun getTrustpilotApi(): TrustpilotAPI
    fun getFunApi(): FunAPI
    fun getXIOPayApi(): XIOPayApi
    fun getLocationApi(): LocationAPI
    fun getMarketsApi(): MarketsApi
    fun getArticleApi(): ArticleApi
    fun getMktApi(): MktAPI
}
