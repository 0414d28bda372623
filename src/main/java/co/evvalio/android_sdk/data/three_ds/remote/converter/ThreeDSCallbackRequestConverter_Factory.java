/*
 * Supplies ThreeDSCallbackRequestConverter objects for Dagger, each constructed with a
 * ChallengeResultConverter. The factory keeps that converter's Provider; get() resolves it and
 * passes the result to newInstance, which calls the constructor, so the callback converter is
 * built only after its dependency is obtained.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter;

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
    "rawtypes"
})
public final class ThreeDSCallbackRequestConverter_Factory implements Factory<ThreeDSCallbackRequestConverter> {
  // Not checked for null: a null provider is accepted here and fails with NullPointerException
  // only when get() runs.
  private final Provider<ChallengeResultConverter> challengeResultConverterProvider;

  public ThreeDSCallbackRequestConverter_Factory(
      Provider<ChallengeResultConverter> challengeResultConverterProvider) {
    this.challengeResultConverterProvider = challengeResultConverterProvider;
  }

  @Override
  public ThreeDSCallbackRequestConverter get() {
    return newInstance(challengeResultConverterProvider.get());
  }

  public static ThreeDSCallbackRequestConverter_Factory create(
      Provider<ChallengeResultConverter> challengeResultConverterProvider) {
    return new ThreeDSCallbackRequestConverter_Factory(challengeResultConverterProvider);
  }

  public static ThreeDSCallbackRequestConverter newInstance(
      ChallengeResultConverter challengeResultConverter) {
    return new ThreeDSCallbackRequestConverter(challengeResultConverter);
  }
}
