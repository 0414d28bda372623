package co.evvalio.android_sdk.core.analytics.di

import android.content.Context
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import dagger.Module
import dagger.Provides
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder

/**
 * Dagger module providing analytics-related dependencies for the SDK.
 *
 * Provides components related to analytics tracking, such as the [Tracker] instance.
 */
@Module
internal class AnalyticsModule {

    /**
     * Provides a Matomo [Tracker] instance.
     *
     * Initializes the tracker with the Matomo server URL and site ID (12) using the app's context.
     *
     * @param context The Android [Context] used to resolve app info for tracking.
     * @return A configured [Tracker] instance for sending analytics events.
     */
    @Provides
    @EvvalioSDKScope
    fun provideTracker(context: Context): Tracker {
        // Scoped to the SDK component, so all events in that component share this one tracker with
        // its fixed endpoint and site ID.
        return TrackerBuilder
            .createDefault(
                "https://analytics.example/analytics/matomo.php",
                12,
            ).setTrackerName("co.evvalio.android_sdk")
            .build(Matomo.getInstance(context))
    }
}
