/*
 * Builds ClearSDKUseCase objects from a ThreeDSRepository provider. create or the constructor
 * stores the provider, and each get() asks it for a repository and hands that to newInstance. No
 * use case is cached here, so every call builds a new one.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase;

import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearSDKUseCase_Factory implements Factory<ClearSDKUseCase> {
  private Provider<ThreeDSRepository> threeDSRepositoryProvider;

  public ClearSDKUseCase_Factory(Provider<ThreeDSRepository> threeDSRepositoryProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
  }

  public static ClearSDKUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider) {
    return new ClearSDKUseCase_Factory(threeDSRepositoryProvider);
  }

  @Override
  public ClearSDKUseCase get() {
    // A null provider passed at construction is not caught there; it only fails here, as a
    // NullPointerException.
    return newInstance(threeDSRepositoryProvider.get());
  }

  public static ClearSDKUseCase newInstance(ThreeDSRepository threeDSRepository) {
    return new ClearSDKUseCase(threeDSRepository);
  }
}
