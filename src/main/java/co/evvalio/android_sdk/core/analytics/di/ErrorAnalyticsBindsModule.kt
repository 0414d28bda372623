/*
 * Dagger wiring for error reporting: any class injecting ErrorAnalytics receives a SentryAnalytics
 * instance.
 */
package co.evvalio.android_sdk.core.analytics.di

import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import dagger.Binds
import dagger.Module

/**
 * Binds the [SentryAnalytics] implementation to the [ErrorAnalytics] interface.
 */
@Module
internal interface ErrorAnalyticsBindsModule {
    /**
     * Dagger must be able to build SentryAnalytics itself, through an injectable constructor or
     * another binding.
     */
    @Binds
    fun bindSentryAnalytics(impl: SentryAnalytics): ErrorAnalytics
}
