/*
 * Builds MockThreeDSViewModel objects from nine providers: UI state conversion, challenge
 * processing, payment status lookup, mock 3DS parameter mapping, three result mappers, the SDK
 * result callback and a logger. create and the constructor store the providers without resolving
 * them. get resolves all nine in a fixed order and passes the values to newInstance, which
 * forwards them by position to the view model constructor. Nothing is cached, so each get yields a
 * new view model.
 */
package co.evvalio.android_sdk.presentation.three_ds.mock;

import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLStatusResultMapper;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper;
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreenUiStateConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MockThreeDSViewModel_Factory implements Factory<MockThreeDSViewModel> {
  /**
   * The nine fields are final and each holds one source of a dependency; their order mirrors the
   * constructor parameter order used by get and newInstance.
   */
  private final Provider<MockThreeDSScreenUiStateConverter> mockThreeDSScreenUiStateConverterProvider;

  private final Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider;

  private final Provider<EvvalioResultMapper> evvalioResultMapperProvider;

  /**
   * PBLPaymentResultMapper and PBLStatusResultMapper are distinct types, so these two providers
   * cannot be swapped in the argument lists without a compile error.
   */
  private final Provider<PBLPaymentResultMapper> paymentResultMapperProvider;

  private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

  /**
   * The result callback comes through a provider like the other dependencies, so the view model
   * receives whichever EvvalioSDKResultCallback the graph binds at the moment get runs, not when
   * the factory was created.
   */
  private final Provider<EvvalioSDKResultCallback> resultCallbackProvider;

  private final Provider<Logger> loggerProvider;

  public MockThreeDSViewModel_Factory(
      Provider<MockThreeDSScreenUiStateConverter> mockThreeDSScreenUiStateConverterProvider,
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider, Provider<Logger> loggerProvider) {
    this.mockThreeDSScreenUiStateConverterProvider = mockThreeDSScreenUiStateConverterProvider;
    this.processChallengeUseCaseProvider = processChallengeUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.mockThreeDSParamsMapperProvider = mockThreeDSParamsMapperProvider;
    this.evvalioResultMapperProvider = evvalioResultMapperProvider;
    this.paymentResultMapperProvider = paymentResultMapperProvider;
    this.statusResultMapperProvider = statusResultMapperProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MockThreeDSViewModel get() {
    // Resolution happens here, once per call and left to right. For example, if the logger
    // provider throws, the eight earlier providers have already been called, but no view model is
    // built and nothing is kept from that attempt.
    return newInstance(mockThreeDSScreenUiStateConverterProvider.get(), processChallengeUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), mockThreeDSParamsMapperProvider.get(), evvalioResultMapperProvider.get(), paymentResultMapperProvider.get(), statusResultMapperProvider.get(), resultCallbackProvider.get(), loggerProvider.get());
  }

  public static MockThreeDSViewModel_Factory create(
      Provider<MockThreeDSScreenUiStateConverter> mockThreeDSScreenUiStateConverterProvider,
      Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<MockThreeDSParamsMapper> mockThreeDSParamsMapperProvider,
      Provider<EvvalioResultMapper> evvalioResultMapperProvider,
      Provider<PBLPaymentResultMapper> paymentResultMapperProvider,
      Provider<PBLStatusResultMapper> statusResultMapperProvider,
      Provider<EvvalioSDKResultCallback> resultCallbackProvider, Provider<Logger> loggerProvider) {
    return new MockThreeDSViewModel_Factory(mockThreeDSScreenUiStateConverterProvider, processChallengeUseCaseProvider, getPaymentStatusUseCaseProvider, mockThreeDSParamsMapperProvider, evvalioResultMapperProvider, paymentResultMapperProvider, statusResultMapperProvider, resultCallbackProvider, loggerProvider);
  }

  /**
   * Static entry point that takes already built dependencies, so a view model can be made without
   * any providers. Its parameter list has to stay in step with the MockThreeDSViewModel
   * constructor, because the arguments are forwarded unchanged and in the same order.
   */
  public static MockThreeDSViewModel newInstance(
      MockThreeDSScreenUiStateConverter mockThreeDSScreenUiStateConverter,
      ProcessChallengeUseCase processChallengeUseCase,
      GetPaymentStatusUseCase getPaymentStatusUseCase,
      MockThreeDSParamsMapper mockThreeDSParamsMapper, EvvalioResultMapper evvalioResultMapper,
      PBLPaymentResultMapper paymentResultMapper, PBLStatusResultMapper statusResultMapper,
      EvvalioSDKResultCallback resultCallback, Logger logger) {
    return new MockThreeDSViewModel(mockThreeDSScreenUiStateConverter, processChallengeUseCase, getPaymentStatusUseCase, mockThreeDSParamsMapper, evvalioResultMapper, paymentResultMapper, statusResultMapper, resultCallback, logger);
  }
}
