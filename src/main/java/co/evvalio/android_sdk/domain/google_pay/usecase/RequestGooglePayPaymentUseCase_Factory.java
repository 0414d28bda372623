/*
 * Builds RequestGooglePayPaymentUseCase objects from three providers: the Google Pay repository,
 * error analytics and a Logger. create or the constructor records the providers. get resolves all
 * three in that order and passes them positionally to newInstance, yielding a new use case on
 * every call.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;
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
public final class RequestGooglePayPaymentUseCase_Factory implements Factory<RequestGooglePayPaymentUseCase> {
  // Same repository type as the availability and payment-method factories. Whether all three
  // receive one shared instance depends on the binding's scope.
  private final Provider<GooglePayRepository> googlePayRepositoryProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  private final Provider<Logger> loggerProvider;

  public RequestGooglePayPaymentUseCase_Factory(
      Provider<GooglePayRepository> googlePayRepositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    this.googlePayRepositoryProvider = googlePayRepositoryProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RequestGooglePayPaymentUseCase get() {
    // Order of lookups: repository, analytics, logger. This matches newInstance's parameters one
    // to one.
    return newInstance(googlePayRepositoryProvider.get(), errorAnalyticsProvider.get(), loggerProvider.get());
  }

  public static RequestGooglePayPaymentUseCase_Factory create(
      Provider<GooglePayRepository> googlePayRepositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    // Adds nothing beyond the constructor. It exists as the static way to obtain a factory.
    return new RequestGooglePayPaymentUseCase_Factory(googlePayRepositoryProvider, errorAnalyticsProvider, loggerProvider);
  }

  // Argument order must stay aligned with the RequestGooglePayPaymentUseCase constructor, since
  // the values are forwarded by position.
  public static RequestGooglePayPaymentUseCase newInstance(
      GooglePayRepository googlePayRepository, ErrorAnalytics errorAnalytics, Logger logger) {
    return new RequestGooglePayPaymentUseCase(googlePayRepository, errorAnalytics, logger);
  }
}
