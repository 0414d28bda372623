/*
 * Builds MatomoAnalyticsRepositoryImpl objects for dependency injection from a Tracker and a
 * Logger, each supplied through a provider. create wraps the two providers in a factory. get asks
 * each provider for a value, tracker first and logger second, and hands both to newInstance, which
 * calls the constructor directly, so each get call builds a new repository.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatomoAnalyticsRepositoryImpl_Factory implements Factory<MatomoAnalyticsRepositoryImpl> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Logger> loggerProvider;

  public MatomoAnalyticsRepositoryImpl_Factory(Provider<Tracker> trackerProvider,
      Provider<Logger> loggerProvider) {
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MatomoAnalyticsRepositoryImpl get() {
    // Providers are queried on every call rather than cached in fields, so any reuse of the
    // Tracker or Logger depends on the providers themselves.
    return newInstance(trackerProvider.get(), loggerProvider.get());
  }

  public static MatomoAnalyticsRepositoryImpl_Factory create(Provider<Tracker> trackerProvider,
      Provider<Logger> loggerProvider) {
    return new MatomoAnalyticsRepositoryImpl_Factory(trackerProvider, loggerProvider);
  }

  public static MatomoAnalyticsRepositoryImpl newInstance(Tracker tracker, Logger logger) {
    return new MatomoAnalyticsRepositoryImpl(tracker, logger);
  }
}
