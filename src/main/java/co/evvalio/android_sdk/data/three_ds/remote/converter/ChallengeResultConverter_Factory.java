/*
 * Supplies ChallengeResultConverter objects through Dagger's Factory contract; create() returns
 * one shared factory from a lazily initialised holder and get() builds a new converter each time.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeResultConverter_Factory implements Factory<ChallengeResultConverter> {
  @Override
  public ChallengeResultConverter get() {
    return newInstance();
  }

  // Because a Factory is a Provider, this shared factory can serve as the Provider that
  // ThreeDSCallbackRequestConverter_Factory takes.
  public static ChallengeResultConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengeResultConverter newInstance() {
    return new ChallengeResultConverter();
  }

  private static final class InstanceHolder {
    private static final ChallengeResultConverter_Factory INSTANCE = new ChallengeResultConverter_Factory();
  }
}
