/*
 * Builds GooglePayAvailabilityViewModel instances from four providers: a CanUseGooglePayUseCase, a
 * GetAllowedPaymentMethodsUseCase, a Logger and ErrorAnalytics. create() wraps the providers in a
 * factory. get() pulls one value from each provider and passes them to newInstance(), which calls
 * the view model constructor. newInstance() can also be called directly with values that are
 * already resolved.
 */
package co.evvalio.android_sdk.presentation.google_pay;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase;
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
public final class GooglePayAvailabilityViewModel_Factory implements Factory<GooglePayAvailabilityViewModel> {
  // The factory holds providers rather than their values, so each get() asks every provider
  // afresh, and the factory itself never keeps a view model.
  private Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider;

  private Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ErrorAnalytics> errorAnalyticsProvider;

  // The providers are stored without null checks, so a null provider fails with a
  // NullPointerException only when get() dereferences it, not here.
  public GooglePayAvailabilityViewModel_Factory(
      Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider,
      Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider,
      Provider<Logger> loggerProvider, Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.canUseGooglePayUseCaseProvider = canUseGooglePayUseCaseProvider;
    this.getAllowedPaymentMethodsUseCaseProvider = getAllowedPaymentMethodsUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public GooglePayAvailabilityViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. If
    // one of them throws, the later ones are not called and no view model is built.
    return newInstance(canUseGooglePayUseCaseProvider.get(), getAllowedPaymentMethodsUseCaseProvider.get(), loggerProvider.get(), errorAnalyticsProvider.get());
  }

  public static GooglePayAvailabilityViewModel_Factory create(
      Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider,
      Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider,
      Provider<Logger> loggerProvider, Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new GooglePayAvailabilityViewModel_Factory(canUseGooglePayUseCaseProvider, getAllowedPaymentMethodsUseCaseProvider, loggerProvider, errorAnalyticsProvider);
  }

  // The parameter order matches the view model constructor. A new dependency has to be added here
  // and in the fields, the constructor, get() and create() together.
  public static GooglePayAvailabilityViewModel newInstance(CanUseGooglePayUseCase canUseGooglePayUseCase,
      GetAllowedPaymentMethodsUseCase getAllowedPaymentMethodsUseCase, Logger logger,
      ErrorAnalytics errorAnalytics) {
    return new GooglePayAvailabilityViewModel(canUseGooglePayUseCase, getAllowedPaymentMethodsUseCase, logger, errorAnalytics);
  }
}
