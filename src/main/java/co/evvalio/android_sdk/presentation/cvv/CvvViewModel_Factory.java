/*
 * Builds CvvViewModel objects from fifteen providers, one for each constructor argument of the
 * view model. The providers are stored once, through create or the public constructor. Each get()
 * draws one value from every provider and passes them to newInstance, which calls the view model
 * constructor in the same order. No view model is cached here, so each get() builds a new one.
 * Whether the dependencies inside it are shared depends only on the providers passed in.
 */
package co.evvalio.android_sdk.presentation.cvv;

import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper;
import co.evvalio.android_sdk.domain.credit_card.usecase.DeleteCardTokenUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;
import co.evvalio.android_sdk.ui.cvv.CvvConverter;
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
public final class CvvViewModel_Factory implements Factory<CvvViewModel> {
  private final Provider<CvvConverter> cvvConverterProvider;

  private final Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  /**
   * Can be backed by ProcessChallengeUseCase_Factory. That factory then builds a new challenge use
   * case, and asks its own four providers, for every view model built here.
   */
  private final Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  private final Provider<CardValidator> validatorProvider;

  private final Provider<CardFormater> formatterProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NavRouter> routerProvider;

  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  private final Provider<EvvalioResultMapper> evvalioResultMapperProvider;

  private final Provider<PBLPaymentResultMapper> paymentResultMapperProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  private final Provider<PayByCardAnalytics> payByCardAnalyticsProvider;

  private final Provider<DeleteCardTokenUseCase> deleteCardTokenUseCaseProvider;

  /**
   * Every argument is stored as given, without a null check. A missing provider is only detected
   * when get() dereferences it and throws a NullPointerException.
   */
  public CvvViewModel_Factory(Provider<CvvConverter> cvvConverterProvider,
      Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<CardValidator> validatorProvider, Provider<CardFormater> formatterProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<PayByCardAnalytics> payByCardAnalyticsProvider,
      Provider<DeleteCardTokenUseCase> deleteCardTokenUseCaseProvider) {
    this.cvvConverterProvider = cvvConverterProvider;
    this.authorizePaymentUseCaseProvider = authorizePaymentUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.processChallengeUseCaseProvider = processChallengeUseCaseProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.validatorProvider = validatorProvider;
    this.formatterProvider = formatterProvider;
    this.loggerProvider = loggerProvider;
    this.routerProvider = routerProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.evvalioResultMapperProvider = evvalioResultMapperProvider;
    this.paymentResultMapperProvider = paymentResultMapperProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.payByCardAnalyticsProvider = payByCardAnalyticsProvider;
    this.deleteCardTokenUseCaseProvider = deleteCardTokenUseCaseProvider;
  }

  /**
   * Each call performs fifteen provider lookups, so the cost of building a view model is the sum
   * of what those providers do.
   */
  @Override
  public CvvViewModel get() {
    // Providers are asked in argument order, left to right. If any of them throws, construction
    // stops there and no view model is returned, although the providers already called may have
    // done their work.
    return newInstance(cvvConverterProvider.get(), authorizePaymentUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), processChallengeUseCaseProvider.get(), mockThreeDSParamsMapperProvider.get(), validatorProvider.get(), formatterProvider.get(), loggerProvider.get(), routerProvider.get(), resultCallbackProvider.get(), evvalioResultMapperProvider.get(), paymentResultMapperProvider.get(), statusResultMapperProvider.get(), payByCardAnalyticsProvider.get(), deleteCardTokenUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Unlike ThreeDSResultMapper_Factory.create,
   * it returns a new factory on each call rather than a shared instance.
   */
  public static CvvViewModel_Factory create(Provider<CvvConverter> cvvConverterProvider,
      Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<CardValidator> validatorProvider, Provider<CardFormater> formatterProvider,
      Provider<Logger> loggerProvider, Provider<NavRouter> routerProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<PayByCardAnalytics> payByCardAnalyticsProvider,
      Provider<DeleteCardTokenUseCase> deleteCardTokenUseCaseProvider) {
    return new CvvViewModel_Factory(cvvConverterProvider, authorizePaymentUseCaseProvider, getPaymentStatusUseCaseProvider, processChallengeUseCaseProvider, mockThreeDSParamsMapperProvider, validatorProvider, formatterProvider, loggerProvider, routerProvider, resultCallbackProvider, evvalioResultMapperProvider, paymentResultMapperProvider, statusResultMapperProvider, payByCardAnalyticsProvider, deleteCardTokenUseCaseProvider);
  }

  /**
   * Lets a caller that already holds every dependency build the view model directly, without the
   * providers. The argument order must stay aligned with the CvvViewModel constructor and with
   * get(). Adding a dependency therefore means editing the fields, the constructor, create, get()
   * and this method together.
   */
  public static CvvViewModel newInstance(CvvConverter cvvConverter,
      AuthorizePaymentUseCase authorizePaymentUseCase,
      GetPaymentStatusUseCase getPaymentStatusUseCase,
      ProcessChallengeUseCase processChallengeUseCase,
      MockThreeDSParamsMapper mockThreeDSParamsMapper, CardValidator validator,
      CardFormater formatter, Logger logger, NavRouter router,
      EvvalioSDKResultCallback resultCallback, EvvalioResultMapper evvalioResultMapper,
      PBLPaymentResultMapper paymentResultMapper, PBLStatusResultMapper statusResultMapper,
      PayByCardAnalytics payByCardAnalytics, DeleteCardTokenUseCase deleteCardTokenUseCase) {
    return new CvvViewModel(cvvConverter, authorizePaymentUseCase, getPaymentStatusUseCase, processChallengeUseCase, mockThreeDSParamsMapper, validator, formatter, logger, router, resultCallback, evvalioResultMapper, paymentResultMapper, statusResultMapper, payByCardAnalytics, deleteCardTokenUseCase);
  }
}
