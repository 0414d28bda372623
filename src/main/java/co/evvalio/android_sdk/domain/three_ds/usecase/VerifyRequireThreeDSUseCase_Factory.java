/*
 * Builds VerifyRequireThreeDSUseCase objects from seven providers, one for each constructor
 * argument of the use case. The providers are held from create or the constructor onward. Each
 * get() draws one value from every provider and passes them to newInstance, which calls the use
 * case constructor in the same order. Nothing is kept between calls, so every get() yields a new
 * use case.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.common.NetworkConfig;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository;
import co.evvalio.android_sdk.domain.three_ds.mapper.ThreeDSResultMapper;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyRequireThreeDSUseCase_Factory implements Factory<VerifyRequireThreeDSUseCase> {
  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  private final Provider<EvvalioRepository> evvalioRepositoryProvider;

  /**
   * Can be satisfied by ThreeDSResultMapper_Factory, because that class is a Factory and therefore
   * a Provider of the mapper.
   */
  private final Provider<ThreeDSResultMapper> threeDSResultMapperProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  /**
   * Can be satisfied by VerifyWarningsUseCase_Factory. In that case each get() here also triggers
   * a ThreeDSRepository lookup inside that factory, separate from the one made through
   * threeDSRepositoryProvider.
   */
  private final Provider<VerifyWarningsUseCase> verifyWarningsUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public VerifyRequireThreeDSUseCase_Factory(
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<ThreeDSResultMapper> threeDSResultMapperProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider,
      Provider<VerifyWarningsUseCase> verifyWarningsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
    this.evvalioRepositoryProvider = evvalioRepositoryProvider;
    this.threeDSResultMapperProvider = threeDSResultMapperProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
    this.verifyWarningsUseCaseProvider = verifyWarningsUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VerifyRequireThreeDSUseCase get() {
    // Providers are queried left to right. If one throws, the use case is not built and the
    // remaining providers are never called.
    return newInstance(threeDSRepositoryProvider.get(), evvalioRepositoryProvider.get(), threeDSResultMapperProvider.get(), networkConfigProvider.get(), errorAnalyticsProvider.get(), verifyWarningsUseCaseProvider.get(), loggerProvider.get());
  }

  public static VerifyRequireThreeDSUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<EvvalioRepository> evvalioRepositoryProvider,
      Provider<ThreeDSResultMapper> threeDSResultMapperProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider,
      Provider<VerifyWarningsUseCase> verifyWarningsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new VerifyRequireThreeDSUseCase_Factory(threeDSRepositoryProvider, evvalioRepositoryProvider, threeDSResultMapperProvider, networkConfigProvider, errorAnalyticsProvider, verifyWarningsUseCaseProvider, loggerProvider);
  }

  /**
   * Parameter order mirrors the use case constructor. Adding a dependency means changing this
   * method, the fields, the constructor, create and get() together.
   */
  public static VerifyRequireThreeDSUseCase newInstance(ThreeDSRepository threeDSRepository,
      EvvalioRepository evvalioRepository, ThreeDSResultMapper threeDSResultMapper,
      NetworkConfig networkConfig, ErrorAnalytics errorAnalytics,
      VerifyWarningsUseCase verifyWarningsUseCase, Logger logger) {
    return new VerifyRequireThreeDSUseCase(threeDSRepository, evvalioRepository, threeDSResultMapper, networkConfig, errorAnalytics, verifyWarningsUseCase, logger);
  }
}
