/*
 * Supplies ThreeDSAuthenticationRequestMapper objects through Dagger's Factory interface; with no
 * constructor arguments, create() hands out a single shared factory while get() and newInstance
 * build a fresh mapper on each call.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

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
public final class ThreeDSAuthenticationRequestMapper_Factory implements Factory<ThreeDSAuthenticationRequestMapper> {
  @Override
  public ThreeDSAuthenticationRequestMapper get() {
    return newInstance();
  }

  public static ThreeDSAuthenticationRequestMapper_Factory create() {
    // Every call returns the same factory object, created on first use by the holder's static
    // initialiser.
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDSAuthenticationRequestMapper newInstance() {
    return new ThreeDSAuthenticationRequestMapper();
  }

  private static final class InstanceHolder {
    private static final ThreeDSAuthenticationRequestMapper_Factory INSTANCE = new ThreeDSAuthenticationRequestMapper_Factory();
  }
}
