/*
 * Creates InstantBankTransferViewModel from seven dependencies: an initiate use case, a payment
 * status use case, InstantBankTransferAnalytics, a Logger, an EvvalioSDKResultCallback, a
 * PBLStatusResultMapper and ErrorAnalytics. The constructor, called directly or through create(),
 * stores the providers. get() resolves them all and forwards them to newInstance(), which passes
 * them to the view model constructor in the same order. Unlike the Google Pay button factory, it
 * receives the SDK result callback as a dependency and has no 3DS or Google Pay pieces.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer;

import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.instant_bank_transfer.usecase.InitiateInstantBankTransferUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalytics;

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
public final class InstantBankTransferViewModel_Factory implements Factory<InstantBankTransferViewModel> {
  private final Provider<InitiateInstantBankTransferUseCase> initiateUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getStatusUseCaseProvider;

  private final Provider<InstantBankTransferAnalytics> analyticsProvider;

  private final Provider<Logger> loggerProvider;

  // The result callback comes from a provider like every other dependency, so the view model
  // receives whatever instance that provider returns at the moment get() runs.
  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  // The parameter order sets the order of the fields, of resolution in get() and of the view model
  // arguments. All seven types differ, so passing two providers in swapped places fails to
  // compile. The providers are stored unchecked, so a null one surfaces only in get().
  public InstantBankTransferViewModel_Factory(
      Provider<InitiateInstantBankTransferUseCase> initiateUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getStatusUseCaseProvider,
      Provider<InstantBankTransferAnalytics> analyticsProvider, Provider<Logger> loggerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.initiateUseCaseProvider = initiateUseCaseProvider;
    this.getStatusUseCaseProvider = getStatusUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public InstantBankTransferViewModel get() {
    // Resolution runs left to right, from the initiate use case first to error analytics last. If
    // the third provider (analytics) throws, the remaining four are skipped and no view model is
    // returned.
    return newInstance(initiateUseCaseProvider.get(), getStatusUseCaseProvider.get(), analyticsProvider.get(), loggerProvider.get(), resultCallbackProvider.get(), statusResultMapperProvider.get(), errorAnalyticsProvider.get());
  }

  // Returns a new factory on every call, wrapping the caller's providers as they are.
  public static InstantBankTransferViewModel_Factory create(
      Provider<InitiateInstantBankTransferUseCase> initiateUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getStatusUseCaseProvider,
      Provider<InstantBankTransferAnalytics> analyticsProvider, Provider<Logger> loggerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new InstantBankTransferViewModel_Factory(initiateUseCaseProvider, getStatusUseCaseProvider, analyticsProvider, loggerProvider, resultCallbackProvider, statusResultMapperProvider, errorAnalyticsProvider);
  }

  // This direct construction path skips the providers entirely. Keep its parameter list in step
  // with the view model constructor, the fields, the constructor, get() and create() whenever a
  // dependency is added or removed.
  public static InstantBankTransferViewModel newInstance(
      InitiateInstantBankTransferUseCase initiateUseCase, GetPaymentStatusUseCase getStatusUseCase,
      InstantBankTransferAnalytics analytics, Logger logger,
      EvvalioSDKResultCallback resultCallback, PBLStatusResultMapper statusResultMapper,
      ErrorAnalytics errorAnalytics) {
    return new InstantBankTransferViewModel(initiateUseCase, getStatusUseCase, analytics, logger, resultCallback, statusResultMapper, errorAnalytics);
  }
}
