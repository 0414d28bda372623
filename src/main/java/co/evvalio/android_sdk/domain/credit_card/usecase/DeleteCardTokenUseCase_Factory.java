/*
 * Builds DeleteCardTokenUseCase objects from three providers: the card repository, the session and
 * error analytics. create or the constructor stores the providers. get resolves each one on every
 * call and passes the results to newInstance. newInstance can also be called directly with ready
 * dependencies.
 */
package co.evvalio.android_sdk.domain.credit_card.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;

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
public final class DeleteCardTokenUseCase_Factory implements Factory<DeleteCardTokenUseCase> {
  // The factory keeps providers rather than values, so each get asks them again. Whether that
  // yields a shared or a new object depends on how each binding is scoped.
  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  public DeleteCardTokenUseCase_Factory(Provider<CardsRepository> cardsRepositoryProvider,
      Provider<Session> sessionProvider, Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public DeleteCardTokenUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in the order repository,
    // session, analytics. Each call returns a new use case object.
    return newInstance(cardsRepositoryProvider.get(), sessionProvider.get(), errorAnalyticsProvider.get());
  }

  public static DeleteCardTokenUseCase_Factory create(
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new DeleteCardTokenUseCase_Factory(cardsRepositoryProvider, sessionProvider, errorAnalyticsProvider);
  }

  // The parameter order here must match the DeleteCardTokenUseCase constructor, because values are
  // passed by position.
  public static DeleteCardTokenUseCase newInstance(CardsRepository cardsRepository,
      Session session, ErrorAnalytics errorAnalytics) {
    return new DeleteCardTokenUseCase(cardsRepository, session, errorAnalytics);
  }
}
