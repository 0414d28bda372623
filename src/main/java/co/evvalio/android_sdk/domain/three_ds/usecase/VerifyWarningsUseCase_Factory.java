/*
 * Builds VerifyWarningsUseCase objects from a ThreeDSRepository provider. On every get() it
 * fetches a repository and calls the use case constructor, so each call gives a new use case.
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
public final class VerifyWarningsUseCase_Factory implements Factory<VerifyWarningsUseCase> {
  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  public VerifyWarningsUseCase_Factory(Provider<ThreeDSRepository> threeDSRepositoryProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
  }

  @Override
  public VerifyWarningsUseCase get() {
    // This factory can itself serve as the warnings provider of
    // VerifyRequireThreeDSUseCase_Factory. In that case this call runs once for each use case
    // built there.
    return newInstance(threeDSRepositoryProvider.get());
  }

  public static VerifyWarningsUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider) {
    return new VerifyWarningsUseCase_Factory(threeDSRepositoryProvider);
  }

  public static VerifyWarningsUseCase newInstance(ThreeDSRepository threeDSRepository) {
    return new VerifyWarningsUseCase(threeDSRepository);
  }
}
