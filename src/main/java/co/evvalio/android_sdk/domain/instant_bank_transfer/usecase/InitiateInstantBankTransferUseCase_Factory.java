/*
 * Builds InitiateInstantBankTransferUseCase objects from three providers: an
 * InstantBankTransferRepository, error analytics and a Logger. The factory holds only providers.
 * get resolves them left to right on every call and hands the values to newInstance, which
 * constructs a separate use case each time.
 */
package co.evvalio.android_sdk.domain.instant_bank_transfer.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.instant_bank_transfer.InstantBankTransferRepository;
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
public final class InitiateInstantBankTransferUseCase_Factory implements Factory<InitiateInstantBankTransferUseCase> {
  // Holds the instant bank transfer repository provider, the only dependency specific to this use
  // case.
  private final Provider<InstantBankTransferRepository> repositoryProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  private final Provider<Logger> loggerProvider;

  public InitiateInstantBankTransferUseCase_Factory(
      Provider<InstantBankTransferRepository> repositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    // Fields are final and set once here, so a factory's providers cannot change after
    // construction.
    this.repositoryProvider = repositoryProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InitiateInstantBankTransferUseCase get() {
    // Repository first, then analytics, then logger. If any provider throws, no use case is built
    // and the exception reaches the caller.
    return newInstance(repositoryProvider.get(), errorAnalyticsProvider.get(), loggerProvider.get());
  }

  public static InitiateInstantBankTransferUseCase_Factory create(
      Provider<InstantBankTransferRepository> repositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    // Returns a new factory around the given providers, with no shared instance as in the mapper
    // factory.
    return new InitiateInstantBankTransferUseCase_Factory(repositoryProvider, errorAnalyticsProvider, loggerProvider);
  }

  // Builds the use case from already-resolved dependencies, passing them in constructor order.
  public static InitiateInstantBankTransferUseCase newInstance(
      InstantBankTransferRepository repository, ErrorAnalytics errorAnalytics, Logger logger) {
    return new InitiateInstantBankTransferUseCase(repository, errorAnalytics, logger);
  }
}
