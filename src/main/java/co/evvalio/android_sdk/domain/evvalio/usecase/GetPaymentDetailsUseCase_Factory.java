/*
 * Builds GetPaymentDetailsUseCase objects from five providers: the Evvalio repository, the card
 * repository, the session, error analytics and a Logger. create and the constructor store the
 * providers without resolving them. Each get call resolves all five and passes them to
 * newInstance, which constructs a new use case.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;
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
public final class GetPaymentDetailsUseCase_Factory implements Factory<GetPaymentDetailsUseCase> {
  private final Provider<EvvalioRepository> evvalioRepositoryProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  // Unlike the card-token factory, this one also carries a Logger provider, which is the fifth and
  // last constructor argument.
  private final Provider<Logger> loggerProvider;

  public GetPaymentDetailsUseCase_Factory(Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    this.evvalioRepositoryProvider = evvalioRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    // All five assignments run before any get call can happen, so get sees non-reassignable final
    // fields.
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetPaymentDetailsUseCase get() {
    // Providers are asked in order: Evvalio repository, card repository, session, analytics,
    // logger. A provider that throws stops construction before the later ones are asked.
    return newInstance(evvalioRepositoryProvider.get(), cardsRepositoryProvider.get(), sessionProvider.get(), errorAnalyticsProvider.get(), loggerProvider.get());
  }

  public static GetPaymentDetailsUseCase_Factory create(
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider, Provider<Session> sessionProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider, Provider<Logger> loggerProvider) {
    // Does the same as the public constructor. It is kept as a static entry point with identical
    // parameter order.
    return new GetPaymentDetailsUseCase_Factory(evvalioRepositoryProvider, cardsRepositoryProvider, sessionProvider, errorAnalyticsProvider, loggerProvider);
  }

  // Positional forwarding: the five arguments go straight to the GetPaymentDetailsUseCase
  // constructor in this exact order.
  public static GetPaymentDetailsUseCase newInstance(EvvalioRepository evvalioRepository,
      CardsRepository cardsRepository, Session session, ErrorAnalytics errorAnalytics,
      Logger logger) {
    return new GetPaymentDetailsUseCase(evvalioRepository, cardsRepository, session, errorAnalytics, logger);
  }
}
