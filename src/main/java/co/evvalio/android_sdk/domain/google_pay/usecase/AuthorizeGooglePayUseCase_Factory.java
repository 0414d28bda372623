/*
 * Builds AuthorizeGooglePayUseCase objects from three providers: the Evvalio repository, error
 * analytics and a Logger. The providers are stored at construction. get resolves them in that
 * order and passes the values to newInstance, so each call yields a separate use case instance.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorizeGooglePayUseCase_Factory implements Factory<AuthorizeGooglePayUseCase> {
  // This Google Pay use case depends on EvvalioRepository rather than GooglePayRepository, which
  // the other Google Pay factories here inject.
  private final Provider<EvvalioRepository> evvalioRepositoryProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  private final Provider<Logger> loggerProvider;

  public AuthorizeGooglePayUseCase_Factory(Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    this.evvalioRepositoryProvider = evvalioRepositoryProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AuthorizeGooglePayUseCase get() {
    // Arguments are evaluated left to right: repository, analytics, logger. A failure in an
    // earlier provider prevents the later ones from being asked.
    return newInstance(evvalioRepositoryProvider.get(), errorAnalyticsProvider.get(), loggerProvider.get());
  }

  public static AuthorizeGooglePayUseCase_Factory create(
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    // Wraps the three providers in a new factory. Nothing is shared between factories built by
    // separate create calls.
    return new AuthorizeGooglePayUseCase_Factory(evvalioRepositoryProvider, errorAnalyticsProvider, loggerProvider);
  }

  // Forwards the three dependencies by position to the AuthorizeGooglePayUseCase constructor.
  public static AuthorizeGooglePayUseCase newInstance(EvvalioRepository evvalioRepository,
      ErrorAnalytics errorAnalytics, Logger logger) {
    return new AuthorizeGooglePayUseCase(evvalioRepository, errorAnalytics, logger);
  }
}
