/*
 * Assembles GooglePayButtonViewModel from twelve dependencies: the payment details, Google Pay
 * request, authorization, payment status and 3DS verification use cases, a 3DS challenge
 * coordinator, status-result and mock 3DS-params mappers, a logger, a Google Pay result converter,
 * Google Pay analytics and error analytics. Each dependency arrives as a Provider held in a final
 * field. get() resolves all twelve and hands them to newInstance(), which passes them to the view
 * model constructor in the same order. create() is the static way to build the factory, and
 * newInstance() lets a caller pass ready instances without providers.
 */
package co.evvalio.android_sdk.presentation.google_pay;

import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalytics;
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;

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
public final class GooglePayButtonViewModel_Factory implements Factory<GooglePayButtonViewModel> {
  // The fields are final, so the set of providers is fixed once the factory exists. Their values
  // are looked up only when get() runs.
  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider;

  private final Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  // The coordinator is fetched on each get() like every other dependency. Whether two view models
  // share one coordinator depends on how its provider is bound, not on this factory.
  private final Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider;

  private final Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GooglePayResultConverter> googlePayResultConverterProvider;

  // This field supplies EvvalioGooglePayAnalytics, which is a different type from the
  // ErrorAnalytics supplied by errorAnalyticsProvider. The two go to separate constructor
  // arguments.
  private final Provider<EvvalioGooglePayAnalytics> analyticsProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  // The parameter order here is also the order in which get() resolves providers and the order of
  // the view model constructor. All twelve types differ, so passing two providers in swapped
  // places does not compile.
  public GooglePayButtonViewModel_Factory(
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider,
      Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider,
      Provider<GooglePayResultConverter> googlePayResultConverterProvider,
      Provider<EvvalioGooglePayAnalytics> analyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.requestGooglePayPaymentUseCaseProvider = requestGooglePayPaymentUseCaseProvider;
    this.authorizeGooglePayUseCaseProvider = authorizeGooglePayUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.threeDSChallengeCoordinatorProvider = threeDSChallengeCoordinatorProvider;
    this.verifyRequireThreeDSUseCaseProvider = verifyRequireThreeDSUseCaseProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.loggerProvider = loggerProvider;
    this.googlePayResultConverterProvider = googlePayResultConverterProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public GooglePayButtonViewModel get() {
    // The twelve provider get() calls all run left to right before the view model exists. For
    // example, if the fifth one (threeDSChallengeCoordinatorProvider) throws, the last seven are
    // never called and nothing is constructed.
    return newInstance(getPaymentDetailsUseCaseProvider.get(), requestGooglePayPaymentUseCaseProvider.get(), authorizeGooglePayUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), threeDSChallengeCoordinatorProvider.get(), verifyRequireThreeDSUseCaseProvider.get(), statusResultMapperProvider.get(), mockThreeDSParamsMapperProvider.get(), loggerProvider.get(), googlePayResultConverterProvider.get(), analyticsProvider.get(), errorAnalyticsProvider.get());
  }

  // Each call returns a new factory around the given providers. Unlike the converter factory, no
  // shared instance is kept.
  public static GooglePayButtonViewModel_Factory create(
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider,
      Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider,
      Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<Logger> loggerProvider,
      Provider<GooglePayResultConverter> googlePayResultConverterProvider,
      Provider<EvvalioGooglePayAnalytics> analyticsProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new GooglePayButtonViewModel_Factory(getPaymentDetailsUseCaseProvider, requestGooglePayPaymentUseCaseProvider, authorizeGooglePayUseCaseProvider, getPaymentStatusUseCaseProvider, threeDSChallengeCoordinatorProvider, verifyRequireThreeDSUseCaseProvider, statusResultMapperProvider, mockThreeDSParamsMapperProvider, loggerProvider, googlePayResultConverterProvider, analyticsProvider, errorAnalyticsProvider);
  }

  // Builds the view model straight from resolved values, with no provider involved, so the caller
  // must supply all twelve. A new view model dependency needs a matching parameter here and in the
  // fields, the constructor, get() and create().
  public static GooglePayButtonViewModel newInstance(GetPaymentDetailsUseCase getPaymentDetailsUseCase,
      RequestGooglePayPaymentUseCase requestGooglePayPaymentUseCase,
      AuthorizeGooglePayUseCase authorizeGooglePayUseCase,
      GetPaymentStatusUseCase getPaymentStatusUseCase,
      ThreeDSChallengeCoordinator threeDSChallengeCoordinator,
      VerifyRequireThreeDSUseCase verifyRequireThreeDSUseCase, PBLStatusResultMapper statusResultMapper,
      MockThreeDSParamsMapper mockThreeDSParamsMapper, Logger logger,
      GooglePayResultConverter googlePayResultConverter, EvvalioGooglePayAnalytics analytics,
      ErrorAnalytics errorAnalytics) {
    return new GooglePayButtonViewModel(getPaymentDetailsUseCase, requestGooglePayPaymentUseCase, authorizeGooglePayUseCase, getPaymentStatusUseCase, threeDSChallengeCoordinator, verifyRequireThreeDSUseCase, statusResultMapper, mockThreeDSParamsMapper, logger, googlePayResultConverter, analytics, errorAnalytics);
  }
}
