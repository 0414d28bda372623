/*
 * Creates ThreeDSChallengeCoordinator objects from five providers: the process-challenge use case,
 * the payment-status use case, the nav router, the logger and PayByCardAnalytics. create and the
 * constructor only store the providers, and no dependency is resolved until get runs. get then
 * pulls one instance from each provider and passes them to newInstance in constructor order.
 */
package co.evvalio.android_sdk.presentation.three_ds;

import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSChallengeCoordinator_Factory implements Factory<ThreeDSChallengeCoordinator> {
  /**
   * The five provider fields are final and set once in the constructor, and newInstance passes
   * their values to the coordinator constructor in this same order.
   */
  private final Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<NavRouter> navRouterProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PayByCardAnalytics> analyticsProvider;

  public ThreeDSChallengeCoordinator_Factory(
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<NavRouter> navRouterProvider, Provider<Logger> loggerProvider,
      Provider<PayByCardAnalytics> analyticsProvider) {
    this.processChallengeUseCaseProvider = processChallengeUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.navRouterProvider = navRouterProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ThreeDSChallengeCoordinator get() {
    // The providers are called left to right on every call, so each get yields a new coordinator,
    // and it gets new dependencies too for any binding that is not scoped. If a provider throws,
    // construction stops before the coordinator constructor runs.
    return newInstance(processChallengeUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), navRouterProvider.get(), loggerProvider.get(), analyticsProvider.get());
  }

  public static ThreeDSChallengeCoordinator_Factory create(
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<NavRouter> navRouterProvider, Provider<Logger> loggerProvider,
      Provider<PayByCardAnalytics> analyticsProvider) {
    return new ThreeDSChallengeCoordinator_Factory(processChallengeUseCaseProvider, getPaymentStatusUseCaseProvider, navRouterProvider, loggerProvider, analyticsProvider);
  }

  /**
   * Takes already built arguments and bypasses the providers, so it can be called directly when
   * the dependencies are in hand.
   */
  public static ThreeDSChallengeCoordinator newInstance(
      ProcessChallengeUseCase processChallengeUseCase,
      GetPaymentStatusUseCase getPaymentStatusUseCase, NavRouter navRouter, Logger logger,
      PayByCardAnalytics analytics) {
    return new ThreeDSChallengeCoordinator(processChallengeUseCase, getPaymentStatusUseCase, navRouter, logger, analytics);
  }
}
