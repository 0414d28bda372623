/*
 * Supplies ThreeDSParamsMapper objects to Dagger; the mapper needs no inputs, so one factory, held
 * in a nested holder class, serves all callers of create().
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThreeDSParamsMapper_Factory implements Factory<ThreeDSParamsMapper> {
  @Override
  public ThreeDSParamsMapper get() {
    // No caching here: each call constructs another mapper.
    return newInstance();
  }

  public static ThreeDSParamsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDSParamsMapper newInstance() {
    return new ThreeDSParamsMapper();
  }

  private static final class InstanceHolder {
    private static final ThreeDSParamsMapper_Factory INSTANCE = new ThreeDSParamsMapper_Factory();
  }
}
