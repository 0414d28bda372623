/*
 * Builds each Retrofit service through ApiFactory on first use and hands out that single instance
 * on every later call. Base URLs come from string resources. Prod or QA is chosen by
 * isProdServer() in one of two ways. For the article service it is chosen once, when the base URL
 * is picked. For the fun and location services it is chosen per request by a BaseUrlInterceptor.
 * Markets and XIOPay ignore the application and use a fixed base URL.
 */
package ua.ralnorex.cosmos.api.http.rest

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.api.http.rest.trustpilot.TrustpilotAPI

class APIManagerImpl(
    app: CosmosApplication,
    apiFactory: ApiFactory
) : ApiManager {

    /**
     * Kotlin's default lazy is synchronized, so threads racing on the first getter call still
     * share one service instance.
     */
    private val trustpilotService by lazy { createTrustpilotApi(apiFactory, app) }
    private val mktService by lazy { createMktApi(apiFactory, app) }
    private val funService by lazy { createFunApi(apiFactory, app) }
    private val locationService by lazy { createLocationApi(apiFactory, app) }
    private val articleService by lazy { createArticleApi(apiFactory, app) }
    private val marketsService by lazy { createMarketsApi(apiFactory) }
    private val xioPayService by lazy { createXIOPayApi(apiFactory) }

    /**
     * isProdServer() is read only here, so a change after the first getArticleApi() call does not
     * affect this service.
     */
    private fun createArticleApi(factory: ApiFactory, application: CosmosApplication): ArticleApi =
        factory.createService(ApiConfig.Article(), application.getString(if (application.isProdServer()) R.string.X4 else R.string.Y4))

    /**
     * The Ky resource is only the nominal base URL; BaseUrlInterceptor swaps scheme, host and port
     * for Ky or Ly on each request.
     */
    private fun createFunApi(factory: ApiFactory, application: CosmosApplication): FunAPI =
        factory.createService(
            ApiConfig.Fun(
                listOf(
                    BaseUrlInterceptor(
                        application.getString(R.string.Ky),
                        application.getString(R.string.Ly),
                        application.isProdServer()
                    )
                )
            ),
            application.getString(R.string.Ky)
        )

    /**
     * Same pattern as the fun service: nF is the nominal base URL, and the interceptor picks nF or
     * oF per request.
     */
    private fun createLocationApi(factory: ApiFactory, application: CosmosApplication): LocationAPI =
        factory.createService(
            ApiConfig.Location(
                listOf(
                    BaseUrlInterceptor(
                        application.getString(R.string.nF),
                        application.getString(R.string.oF),
                        application.isProdServer()
                    )
                )
            ),
            application.getString(R.string.nF)
        )

    private fun createMarketsApi(factory: ApiFactory): MarketsApi =
        factory.createService(ApiConfig.Markets(), "https://placeholder.com")

    private fun createMktApi(factory: ApiFactory, application: CosmosApplication): MktAPI =
        factory.createService(ApiConfig.Mkt, application.getString(R.string.TI))

    private fun createTrustpilotApi(factory: ApiFactory, application: CosmosApplication): TrustpilotAPI =
        factory.createService(ApiConfig.Trustpilot, application.getString(R.string.Je0))

    private fun createXIOPayApi(factory: ApiFactory): XIOPayApi =
        factory.createService(ApiConfig.XIOPay(), "https://placeholder.com")

    /**
     * Each getter triggers creation on its first call and returns the same object afterwards.
     */
    override fun getTrustpilotApi(): TrustpilotAPI = trustpilotService
    override fun getMktApi(): MktAPI = mktService
    override fun getFunApi(): FunAPI = funService
    override fun getLocationApi(): LocationAPI = locationService
    override fun getArticleApi(): ArticleApi = articleService
    override fun getMarketsApi(): MarketsApi = marketsService
    override fun getXIOPayApi(): XIOPayApi = xioPayService
}
