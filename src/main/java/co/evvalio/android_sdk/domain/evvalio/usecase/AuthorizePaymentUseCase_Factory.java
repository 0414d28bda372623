/*
 * Builds AuthorizePaymentUseCase objects from six providers: the Evvalio repository, a
 * VerifyRequireThreeDSUseCase, the 3DS repository, the card repository, the session and error
 * analytics. The factory only stores providers. get resolves all six on each call and forwards
 * them to newInstance in constructor order, so nothing is cached between calls.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase;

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
public final class AuthorizePaymentUseCase_Factory implements Factory<AuthorizePaymentUseCase> {
  private final Provider<EvvalioRepository> evvalioRepositoryProvider;

  // Provides the VerifyRequireThreeDSUseCase. It is passed as the second constructor argument.
  private final Provider<VerifyRequireThreeDSUseCase> initThreeDSUseCaseProvider;

  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  public AuthorizePaymentUseCase_Factory(Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<VerifyRequireThreeDSUseCase> initThreeDSUseCaseProvider,
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.evvalioRepositoryProvider = evvalioRepositoryProvider;
    this.initThreeDSUseCaseProvider = initThreeDSUseCaseProvider;
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public AuthorizePaymentUseCase get() {
    // Resolves the six providers left to right. The order of the values matches newInstance's
    // parameter order. A fresh use case comes back on each call, even when some providers return
    // shared objects.
    return newInstance(evvalioRepositoryProvider.get(), initThreeDSUseCaseProvider.get(), threeDSRepositoryProvider.get(), cardsRepositoryProvider.get(), sessionProvider.get(), errorAnalyticsProvider.get());
  }

  // Static counterpart of the constructor. It adds no checks or caching, so two create calls give
  // two distinct factories, unlike the mapper factory's shared holder.
  public static AuthorizePaymentUseCase_Factory create(
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<VerifyRequireThreeDSUseCase> initThreeDSUseCaseProvider,
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new AuthorizePaymentUseCase_Factory(evvalioRepositoryProvider, initThreeDSUseCaseProvider, threeDSRepositoryProvider, cardsRepositoryProvider, sessionProvider, errorAnalyticsProvider);
  }

  // Takes ready dependencies instead of providers, so it does no lookups. The argument order forms
  // the contract with the use case's constructor, and swapping two same-typed values would compile
  // unnoticed only if types matched, which they do not here.
  public static AuthorizePaymentUseCase newInstance(EvvalioRepository evvalioRepository,
      VerifyRequireThreeDSUseCase initThreeDSUseCase, ThreeDSRepository threeDSRepository,
      CardsRepository cardsRepository, Session session, ErrorAnalytics errorAnalytics) {
    return new AuthorizePaymentUseCase(evvalioRepository, initThreeDSUseCase, threeDSRepository, cardsRepository, session, errorAnalytics);
  }
}
