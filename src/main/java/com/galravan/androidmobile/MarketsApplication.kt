/*
 * Supplies the brand's own collaborators to the base application: currencies, brand config,
 * sign-up data provider and links provider. Each public getter goes through a private resolver to
 * a lazy field, and that field calls a companion factory, so each object is built on first request
 * and then reused for the life of the application. FullStory is initialised before the base
 * context is attached. FullStory analytics are enabled before the base analytics setup runs. The
 * partner config is the exception: it is created anew on each call.
 */
package com.galravan.androidmobile

import android.content.Context
import com.galravan.androidmobile.config.MarketsPartnerConfig
import com.galravan.androidmobile.helpers.MarketsConfig
import com.galravan.androidmobile.helpers.MarketsSignUpDataProvider
import com.fenvetro.dxmarket.client.link.LinksProvider
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.CurrenciesImpl
import com.fenvetro.dxmobile.cosmos.common.util.interfaces.Currencies
import com.fenvetro.dxmobile.cosmos.helpers.BrandConfig
import com.fenvetro.dxmobile.cosmos.helpers.BrandSignUpDataProvider
import com.fenvetro.dxmobile.cosmos.link.CosmosLinksProvider
import com.fullstory.FS
import ua.ralnorex.cosmos.analytics.AnalyticTypes

class MarketsApplication : CosmosApplication() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still get a single shared
     * instance.
     */
    private val currencies by lazy { createCurrencies() }
    /**
     * Passing this gives the brand config a reference to the application, so it must not be read
     * before the application exists.
     */
    private val brandConfig by lazy { createBrandConfig(this) }
    private val signUpDataProvider by lazy { createSignUpDataProvider() }
    private val linksProvider by lazy { createLinksProvider(this) }
    private val analyticTypes = listOf(AnalyticTypes.FullStory)

    public override fun attachBaseContext(base: Context?) {
        // Runs before super.attachBaseContext, so FullStory receives the context before the base
        // class's attach logic does.
        FS.init(this, base)
        super.attachBaseContext(base)
    }
    override fun getBrandResourceProvider(): BrandConfig  {
        return resolveBrandConfig()
    }
    override fun getBrandSignUpDataProvider(): BrandSignUpDataProvider {
        return resolveSignUpDataProvider()
    }
    override fun getCurrencies(): Currencies {
        return resolveCurrencies()
    }
    override fun getLinksProvider(): LinksProvider {
        return resolveLinksProvider()
    }
    private fun resolveCurrencies(): Currencies {
        return currencies
    }
    private fun resolveBrandConfig(): MarketsConfig {
        return brandConfig
    }
    private fun resolveSignUpDataProvider(): MarketsSignUpDataProvider {
        return signUpDataProvider
    }
    private fun resolveLinksProvider(): LinksProvider {
        return linksProvider
    }
    /**
     * Returns a new object on each call, so any caching is up to the caller.
     */
    override fun createPartnerConfig(): MarketsPartnerConfig {
        return MarketsPartnerConfig();
    }
    override fun setupBrandAnalyticsList() {
        // FullStory is enabled before super runs, so the base setup starts with it already in the
        // list.
        vendorFactory.baseAnalyticsManager.enableAnalytics(analyticTypes)
        super.setupBrandAnalyticsList()
    }
    companion object {
        private fun createCurrencies(): CurrenciesImpl {
            return CurrenciesImpl();
        }
        private fun createSignUpDataProvider(): MarketsSignUpDataProvider {
            return MarketsSignUpDataProvider();
        }
        private fun createBrandConfig(application: MarketsApplication): MarketsConfig {
            return MarketsConfig(application);
        }
        private fun createLinksProvider(application: MarketsApplication): CosmosLinksProvider {
            return CosmosLinksProvider(application);
        }
    }
}
