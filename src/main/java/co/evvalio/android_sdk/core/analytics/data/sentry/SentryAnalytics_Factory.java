/*
 * Supplies SentryAnalytics instances whose only dependency is a Logger. get pulls a Logger from
 * the stored provider and passes it to newInstance, which calls the constructor. create is a
 * static shorthand for building this factory around a provider.
 */
package co.evvalio.android_sdk.core.analytics.data.sentry;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentryAnalytics_Factory implements Factory<SentryAnalytics> {
  private final Provider<Logger> loggerProvider;

  public SentryAnalytics_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SentryAnalytics get() {
    // Each call constructs a new SentryAnalytics; only the Logger may be shared, if its provider
    // returns the same object.
    return newInstance(loggerProvider.get());
  }

  public static SentryAnalytics_Factory create(Provider<Logger> loggerProvider) {
    return new SentryAnalytics_Factory(loggerProvider);
  }

  public static SentryAnalytics newInstance(Logger logger) {
    return new SentryAnalytics(logger);
  }
}
