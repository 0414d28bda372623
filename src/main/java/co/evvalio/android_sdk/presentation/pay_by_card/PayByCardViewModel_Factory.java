/*
 * Assembles a PayByCardViewModel from fourteen dependencies: card conversion, validation and
 * formatting, AuthorizePaymentUseCase, three result mappers, ThreeDSChallengeCoordinator with
 * MockThreeDSParamsMapper, logging, navigation, the SDK result callback and two analytics types.
 * The constructor and create store one Provider per dependency without resolving any of them. Only
 * get resolves them, in parameter order, and passes the results by position through newInstance to
 * the view model constructor. Nothing is cached here, so every get call produces a separate view
 * model; whether the dependencies themselves are shared depends on how each provider is bound.
 */
package co.evvalio.android_sdk.presentation.pay_by_card;

import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper;
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter;
import co.evvalio.android_sdk.ui.uikit.input.CardFormater;
import co.evvalio.android_sdk.ui.uikit.input.CardValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayByCardViewModel_Factory implements Factory<PayByCardViewModel> {
  /**
   * Every field is final and set once. Holding providers instead of instances delays building each
   * dependency until get is called.
   */
  private final Provider<PayByCardConverter> converterProvider;

  private final Provider<CardValidator> validatorProvider;

  private final Provider<CardFormater> formaterProvider;

  private final Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider;

  /**
   * EvvalioResultMapper, PBLPaymentResultMapper and PBLStatusResultMapper are three distinct
   * types, and each one fills its own constructor slot.
   */
  private final Provider<EvvalioResultMapper> evvalioResultMapperProvider;

  private final Provider<PBLPaymentResultMapper> paymentResultMapperProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  private final Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NavRouter> routerProvider;

  /**
   * The router and result callback are supplied like any other dependency, so the view model
   * receives whatever instances their providers return when get runs.
   */
  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  private final Provider<PayByCardAnalytics> analyticsProvider;

  /**
   * ErrorAnalytics is separate from the screen-specific PayByCardAnalytics. Both are passed last,
   * in that order.
   */
  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  /**
   * No provider is checked for null here. A null provider fails with a NullPointerException only
   * when get later calls it.
   */
  public PayByCardViewModel_Factory(Provider<PayByCardConverter> converterProvider,
      Provider<CardValidator> validatorProvider, Provider<CardFormater> formaterProvider,
      Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PayByCardAnalytics> analyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    // These assignments only copy provider references, so their order has no effect, unlike the
    // argument order in get.
    this.converterProvider = converterProvider;
    this.validatorProvider = validatorProvider;
    this.formaterProvider = formaterProvider;
    this.authorizePaymentUseCaseProvider = authorizePaymentUseCaseProvider;
    this.evvalioResultMapperProvider = evvalioResultMapperProvider;
    this.paymentResultMapperProvider = paymentResultMapperProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.threeDSChallengeCoordinatorProvider = threeDSChallengeCoordinatorProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.loggerProvider = loggerProvider;
    this.routerProvider = routerProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  /**
   * This is the Factory contract method the dependency graph calls whenever a PayByCardViewModel
   * is requested.
   */
  @Override
  public PayByCardViewModel get() {
    // Arguments are evaluated left to right, so the providers are resolved in the listed order. If
    // any provider throws, the later ones are not called and no view model is created. For
    // example, a failure in loggerProvider happens after nine providers have run and before
    // routerProvider is called.
    return newInstance(converterProvider.get(), validatorProvider.get(), formaterProvider.get(), authorizePaymentUseCaseProvider.get(), evvalioResultMapperProvider.get(), paymentResultMapperProvider.get(), statusResultMapperProvider.get(), threeDSChallengeCoordinatorProvider.get(), mockThreeDSParamsMapperProvider.get(), loggerProvider.get(), routerProvider.get(), resultCallbackProvider.get(), analyticsProvider.get(), errorAnalyticsProvider.get());
  }

  /**
   * This is the static entry point for wiring. It only constructs the factory, so no dependency is
   * touched until get is called.
   */
  public static PayByCardViewModel_Factory create(Provider<PayByCardConverter> converterProvider,
      Provider<CardValidator> validatorProvider, Provider<CardFormater> formaterProvider,
      Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PayByCardAnalytics> analyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new PayByCardViewModel_Factory(converterProvider, validatorProvider, formaterProvider, authorizePaymentUseCaseProvider, evvalioResultMapperProvider, paymentResultMapperProvider, statusResultMapperProvider, threeDSChallengeCoordinatorProvider, mockThreeDSParamsMapperProvider, loggerProvider, routerProvider, resultCallbackProvider, analyticsProvider, errorAnalyticsProvider);
  }

  /**
   * Builds the view model directly from instances the caller already has, bypassing providers.
   * Callers such as get must pass arguments in exactly this order, because they go straight to the
   * constructor by position.
   */
  public static PayByCardViewModel newInstance(PayByCardConverter converter,
      CardValidator validator, CardFormater formater,
      AuthorizePaymentUseCase authorizePaymentUseCase, EvvalioResultMapper evvalioResultMapper,
      PBLPaymentResultMapper paymentResultMapper, PBLStatusResultMapper statusResultMapper,
      ThreeDSChallengeCoordinator threeDSChallengeCoordinator,
      MockThreeDSParamsMapper mockThreeDSParamsMapper, Logger logger, NavRouter router,
      EvvalioSDKResultCallback resultCallback, PayByCardAnalytics analytics,
      ErrorAnalytics errorAnalytics) {
    return new PayByCardViewModel(converter, validator, formater, authorizePaymentUseCase, evvalioResultMapper, paymentResultMapper, statusResultMapper, threeDSChallengeCoordinator, mockThreeDSParamsMapper, logger, router, resultCallback, analytics, errorAnalytics);
  }
}
