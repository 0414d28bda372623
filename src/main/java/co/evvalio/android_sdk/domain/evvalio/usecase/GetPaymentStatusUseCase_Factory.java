/*
 * Builds GetPaymentStatusUseCase objects from just two providers, an Evvalio repository and error
 * analytics. get resolves both on each call and forwards them to newInstance. This produces a new
 * use case every time while the providers decide whether the dependencies are shared.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase;

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;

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
public final class GetPaymentStatusUseCase_Factory implements Factory<GetPaymentStatusUseCase> {
  // Named repositoryProvider here, but it carries the same EvvalioRepository type that other
  // factories call evvalioRepositoryProvider.
  private final Provider<EvvalioRepository> repositoryProvider;

  private final Provider<ErrorAnalytics> errorAnalyticsProvider;

  public GetPaymentStatusUseCase_Factory(Provider<EvvalioRepository> repositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public GetPaymentStatusUseCase get() {
    // The repository is resolved first, then analytics. Both values go straight into the
    // constructor.
    return newInstance(repositoryProvider.get(), errorAnalyticsProvider.get());
  }

  public static GetPaymentStatusUseCase_Factory create(
      Provider<EvvalioRepository> repositoryProvider,
      Provider<ErrorAnalytics> errorAnalyticsProvider) {
    return new GetPaymentStatusUseCase_Factory(repositoryProvider, errorAnalyticsProvider);
  }

  // Needs no session or card repository, unlike the payment-details and authorize factories.
  public static GetPaymentStatusUseCase newInstance(EvvalioRepository repository,
      ErrorAnalytics errorAnalytics) {
    return new GetPaymentStatusUseCase(repository, errorAnalytics);
  }
}
