/*
 * Dagger module that has Retrofit generate the BrandsApi implementation from its annotated
 * interface.
 */
package zendesk.guidekit.android.internal.di.module

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import zendesk.guidekit.android.internal.di.GuideKitScope
import zendesk.guidekit.android.internal.rest.BrandsApi

/**
 * Provides components required for fetching information about Guide
 * [zendesk.guidekit.android.model.Brand]s.
 */
@Module
internal class BrandsModule {

    /**
     * Scoped so that injections within one GuideKitScope component share a single API instance
     * instead of creating a new one each time.
     */
    @Provides
    @GuideKitScope
    fun provideBrandsApi(retrofit: Retrofit): BrandsApi {
        return retrofit.create(BrandsApi::class.java)
    }
}
