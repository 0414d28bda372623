/*
 * Assembles a PaymentMethodViewModel from twenty-two dependencies. These cover payment detail and
 * status lookups, the Google Pay use cases and result converter, card mapping, 3DS verification
 * and challenge coordination, result mapping, logging, navigation with a LaunchResultCollector,
 * the SDK result callback and three analytics types. The constructor and create only store one
 * Provider per dependency. get resolves all of them in parameter order and forwards the results by
 * position through newInstance to the view model constructor. Ten of these dependency types also
 * appear in PayByCardViewModel_Factory, from ThreeDSChallengeCoordinator through ErrorAnalytics.
 * Nothing is cached, so every get yields a separate view model.
 */
package co.evvalio.android_sdk.presentation.payment_method;

import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper;
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter;
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalytics;
import co.evvalio.android_sdk.presentation.payment_method.mapper.PaymentMethodCardMapper;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  /**
   * Every field is final and holds a provider, so nothing is built before get. The twenty-two
   * fields line up one-to-one with the parameters of newInstance.
   */
  private final Provider<PaymentMethodConverter> paymentMethodConverterProvider;

  /**
   * This provider's type is GetPaymentDetailsUseCase. The same name is used for it through the
   * constructor, create, get and newInstance, so a rename must touch all of them.
   */
  private final Provider<GetPaymentDetailsUseCase> getPaymentPageDetailsUseCaseProvider;

  /**
   * CanUseGooglePayUseCase, GetAllowedPaymentMethodsUseCase, RequestGooglePayPaymentUseCase,
   * AuthorizeGooglePayUseCase and GooglePayResultConverter are all resolved on every get. This
   * happens even if the view model never reaches a Google Pay step.
   */
  private final Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider;

  private final Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider;

  private final Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider;

  private final Provider<PaymentMethodCardMapper> paymentMethodCardMapperProvider;

  private final Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider;

  private final Provider<GooglePayResultConverter> googlePayResultConverterProvider;

  /**
   * GetPaymentStatusUseCase is resolved together with the details use case, so the view model
   * holds both lookups from the moment it is built.
   */
  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider;

  /**
   * VerifyRequireThreeDSUseCase sits beside ThreeDSChallengeCoordinator and
   * MockThreeDSParamsMapper. PayByCardViewModel_Factory takes the coordinator and the mapper but
   * not this use case.
   */
  private final Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider;

  private final Provider<EvvalioResultMapper> evvalioResultMapperProvider;

  private final Provider<PBLPaymentResultMapper> paymentResultMapperProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NavRouter> routerProvider;

  /**
   * LaunchResultCollector has no counterpart in PayByCardViewModel_Factory. Its provider is
   * resolved like the rest, so the view model holds a collector from construction.
   */
  private final Provider<LaunchResultCollector> launchResultCollectorProvider;

  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  /**
   * Two analytics providers of different types are kept here: PaymentMethodAnalytics and
   * PayByCardAnalytics. When PayByCardAnalytics_Factory backs the second provider, each resolution
   * builds one from TrackAnalyticsEventUseCase.
   */
  private final Provider<PaymentMethodAnalytics> analyticsProvider;

  private final Provider<PayByCardAnalytics> payByCardAnalyticsProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  /**
   * Providers are stored without being called or null-checked. A null provider surfaces as a
   * NullPointerException only when get runs.
   */
  public PaymentMethodViewModel_Factory(
      Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentPageDetailsUseCaseProvider,
      Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider,
      Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider,
      Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider,
      Provider<PaymentMethodCardMapper> paymentMethodCardMapperProvider,
      Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider,
      Provider<GooglePayResultConverter> googlePayResultConverterProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<LaunchResultCollector> launchResultCollectorProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PaymentMethodAnalytics> analyticsProvider,
      Provider<PayByCardAnalytics> payByCardAnalyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    // These are plain reference assignments, and their order does not matter. The order of
    // arguments in get and create must still follow the parameter list.
    this.paymentMethodConverterProvider = paymentMethodConverterProvider;
    this.getPaymentPageDetailsUseCaseProvider = getPaymentPageDetailsUseCaseProvider;
    this.canUseGooglePayUseCaseProvider = canUseGooglePayUseCaseProvider;
    this.getAllowedPaymentMethodsUseCaseProvider = getAllowedPaymentMethodsUseCaseProvider;
    this.requestGooglePayPaymentUseCaseProvider = requestGooglePayPaymentUseCaseProvider;
    this.paymentMethodCardMapperProvider = paymentMethodCardMapperProvider;
    this.authorizeGooglePayUseCaseProvider = authorizeGooglePayUseCaseProvider;
    this.googlePayResultConverterProvider = googlePayResultConverterProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.threeDSChallengeCoordinatorProvider = threeDSChallengeCoordinatorProvider;
    this.verifyRequireThreeDSUseCaseProvider = verifyRequireThreeDSUseCaseProvider;
    this.evvalioResultMapperProvider = evvalioResultMapperProvider;
    this.paymentResultMapperProvider = paymentResultMapperProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.loggerProvider = loggerProvider;
    this.routerProvider = routerProvider;
    this.launchResultCollectorProvider = launchResultCollectorProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.analyticsProvider = analyticsProvider;
    this.payByCardAnalyticsProvider = payByCardAnalyticsProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  /**
   * The dependency graph calls this each time a PaymentMethodViewModel is requested. Every request
   * resolves all twenty-two providers, whichever features the view model later uses.
   */
  @Override
  public PaymentMethodViewModel get() {
    // Java evaluates arguments left to right, so the providers run in the listed order and a
    // throwing provider stops the rest. For example, if verifyRequireThreeDSUseCaseProvider
    // throws, ten providers have already run, eleven are skipped, and no view model is created.
    return newInstance(paymentMethodConverterProvider.get(), getPaymentPageDetailsUseCaseProvider.get(), canUseGooglePayUseCaseProvider.get(), getAllowedPaymentMethodsUseCaseProvider.get(), requestGooglePayPaymentUseCaseProvider.get(), paymentMethodCardMapperProvider.get(), authorizeGooglePayUseCaseProvider.get(), googlePayResultConverterProvider.get(), getPaymentStatusUseCaseProvider.get(), threeDSChallengeCoordinatorProvider.get(), verifyRequireThreeDSUseCaseProvider.get(), evvalioResultMapperProvider.get(), paymentResultMapperProvider.get(), statusResultMapperProvider.get(), mockThreeDSParamsMapperProvider.get(), loggerProvider.get(), routerProvider.get(), launchResultCollectorProvider.get(), resultCallbackProvider.get(), analyticsProvider.get(), payByCardAnalyticsProvider.get(), errorAnalyticsProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the holder-backed create of the stream factories.
   * It takes providers as arguments, so one shared instance could not serve different callers.
   */
  public static PaymentMethodViewModel_Factory create(
      Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentPageDetailsUseCaseProvider,
      Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider,
      Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider,
      Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider,
      Provider<PaymentMethodCardMapper> paymentMethodCardMapperProvider,
      Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider,
      Provider<GooglePayResultConverter> googlePayResultConverterProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<LaunchResultCollector> launchResultCollectorProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<PaymentMethodAnalytics> analyticsProvider,
      Provider<PayByCardAnalytics> payByCardAnalyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new PaymentMethodViewModel_Factory(paymentMethodConverterProvider, getPaymentPageDetailsUseCaseProvider, canUseGooglePayUseCaseProvider, getAllowedPaymentMethodsUseCaseProvider, requestGooglePayPaymentUseCaseProvider, paymentMethodCardMapperProvider, authorizeGooglePayUseCaseProvider, googlePayResultConverterProvider, getPaymentStatusUseCaseProvider, threeDSChallengeCoordinatorProvider, verifyRequireThreeDSUseCaseProvider, evvalioResultMapperProvider, paymentResultMapperProvider, statusResultMapperProvider, mockThreeDSParamsMapperProvider, loggerProvider, routerProvider, launchResultCollectorProvider, resultCallbackProvider, analyticsProvider, payByCardAnalyticsProvider, errorAnalyticsProvider);
  }

  /**
   * This is the direct construction path for callers that already hold instances. Because the
   * arguments reach PaymentMethodViewModel's constructor by position, adding a dependency means
   * updating this list, the fields, the constructor, create and get together.
   */
  public static PaymentMethodViewModel newInstance(PaymentMethodConverter paymentMethodConverter,
      GetPaymentDetailsUseCase getPaymentPageDetailsUseCase,
      CanUseGooglePayUseCase canUseGooglePayUseCase,
      GetAllowedPaymentMethodsUseCase getAllowedPaymentMethodsUseCase,
      RequestGooglePayPaymentUseCase requestGooglePayPaymentUseCase,
      PaymentMethodCardMapper paymentMethodCardMapper,
      AuthorizeGooglePayUseCase authorizeGooglePayUseCase,
      GooglePayResultConverter googlePayResultConverter,
      GetPaymentStatusUseCase getPaymentStatusUseCase,
      ThreeDSChallengeCoordinator threeDSChallengeCoordinator,
      VerifyRequireThreeDSUseCase verifyRequireThreeDSUseCase,
      EvvalioResultMapper evvalioResultMapper, PBLPaymentResultMapper paymentResultMapper,
      PBLStatusResultMapper statusResultMapper, MockThreeDSParamsMapper mockThreeDSParamsMapper,
      Logger logger, NavRouter router, LaunchResultCollector launchResultCollector,
      EvvalioSDKResultCallback resultCallback, PaymentMethodAnalytics analytics,
      PayByCardAnalytics payByCardAnalytics, ErrorAnalytics errorAnalytics) {
    // A new view model is allocated on every call, and this class keeps no reference to it
    // afterwards.
    return new PaymentMethodViewModel(paymentMethodConverter, getPaymentPageDetailsUseCase, canUseGooglePayUseCase, getAllowedPaymentMethodsUseCase, requestGooglePayPaymentUseCase, paymentMethodCardMapper, authorizeGooglePayUseCase, googlePayResultConverter, getPaymentStatusUseCase, threeDSChallengeCoordinator, verifyRequireThreeDSUseCase, evvalioResultMapper, paymentResultMapper, statusResultMapper, mockThreeDSParamsMapper, logger, router, launchResultCollector, resultCallback, analytics, payByCardAnalytics, errorAnalytics);
  }
}
