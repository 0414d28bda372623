/*
 * Builds CanUseGooglePayUseCase objects from a single GooglePayRepository provider. get asks the
 * provider once per call and passes the value to newInstance, which constructs a new use case.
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
public final class CanUseGooglePayUseCase_Factory implements Factory<CanUseGooglePayUseCase> {
  // The only dependency, held as a provider so it is resolved lazily on each get.
  private final Provider<GooglePayRepository> googlePayRepositoryProvider;

  public CanUseGooglePayUseCase_Factory(
      Provider<GooglePayRepository> googlePayRepositoryProvider) {
    this.googlePayRepositoryProvider = googlePayRepositoryProvider;
  }

  @Override
  public CanUseGooglePayUseCase get() {
    // One provider lookup per call. The use case object is new each time.
    return newInstance(googlePayRepositoryProvider.get());
  }

  public static CanUseGooglePayUseCase_Factory create(
      Provider<GooglePayRepository> googlePayRepositoryProvider) {
    return new CanUseGooglePayUseCase_Factory(googlePayRepositoryProvider);
  }

  // Lets a caller holding a repository build the use case without any provider.
  public static CanUseGooglePayUseCase newInstance(GooglePayRepository googlePayRepository) {
    return new CanUseGooglePayUseCase(googlePayRepository);
  }
}
