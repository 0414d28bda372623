/*
 * Builds GetAllowedPaymentMethodsUseCase objects from one GooglePayRepository provider. The flow
 * matches the other single-dependency factory: store the provider, resolve it on every get, and
 * construct through newInstance.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase;

import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;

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
public final class GetAllowedPaymentMethodsUseCase_Factory implements Factory<GetAllowedPaymentMethodsUseCase> {
  // Kept as a provider, not a repository, so resolution is deferred until get is called.
  private final Provider<GooglePayRepository> googlePayRepositoryProvider;

  public GetAllowedPaymentMethodsUseCase_Factory(
      Provider<GooglePayRepository> googlePayRepositoryProvider) {
    this.googlePayRepositoryProvider = googlePayRepositoryProvider;
  }

  @Override
  public GetAllowedPaymentMethodsUseCase get() {
    // Resolves the repository and wraps it in a new use case. Nothing is cached in this factory
    // between calls.
    return newInstance(googlePayRepositoryProvider.get());
  }

  public static GetAllowedPaymentMethodsUseCase_Factory create(
      Provider<GooglePayRepository> googlePayRepositoryProvider) {
    // Each create call gives a distinct factory around the same provider.
    return new GetAllowedPaymentMethodsUseCase_Factory(googlePayRepositoryProvider);
  }

  // Direct construction path that skips provider lookup altogether.
  public static GetAllowedPaymentMethodsUseCase newInstance(
      GooglePayRepository googlePayRepository) {
    return new GetAllowedPaymentMethodsUseCase(googlePayRepository);
  }
}
