/*
 * Builds ProcessChallengeUseCase objects from four providers: a ThreeDSRepository, a
 * CardsRepository, a Session and ErrorAnalytics. The providers are stored once, through create or
 * the constructor. Each get() then pulls one value from every provider and passes them to
 * newInstance, which calls the use case constructor. Nothing is cached here, so each get() yields
 * a new use case; whether its dependencies are shared is up to the providers.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessChallengeUseCase_Factory implements Factory<ProcessChallengeUseCase> {
  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  public ProcessChallengeUseCase_Factory(Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public ProcessChallengeUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If one of them throws, construction stops before the later providers are asked and no use
    // case is returned.
    return newInstance(threeDSRepositoryProvider.get(), cardsRepositoryProvider.get(), sessionProvider.get(), errorAnalyticsProvider.get());
  }

  public static ProcessChallengeUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new ProcessChallengeUseCase_Factory(threeDSRepositoryProvider, cardsRepositoryProvider, sessionProvider, errorAnalyticsProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the use case without going
   * through providers.
   */
  public static ProcessChallengeUseCase newInstance(ThreeDSRepository threeDSRepository,
      CardsRepository cardsRepository, Session session, ErrorAnalytics errorAnalytics) {
    return new ProcessChallengeUseCase(threeDSRepository, cardsRepository, session, errorAnalytics);
  }
}
