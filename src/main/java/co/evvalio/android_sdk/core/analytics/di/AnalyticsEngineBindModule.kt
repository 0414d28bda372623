/*
 * Dagger wiring that gives every injection point asking for AnalyticsRepository the Matomo-backed
 * implementation, with no hand-written factory.
 */
package co.evvalio.android_sdk.core.analytics.di

import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsRepositoryImpl
import co.evvalio.android_sdk.core.analytics.domain.AnalyticsRepository
import dagger.Binds
import dagger.Module

@Module
internal interface AnalyticsEngineBindModule {

    @Binds
    fun bindMatomoAnalyticsRepositoryImpl(impl: MatomoAnalyticsRepositoryImpl):
        AnalyticsRepository
}
