/*
 * Supplies ThreeDSAuthParamsMapper objects through Dagger's Factory contract; the mapper takes no
 * dependencies, so callers of create() share one factory and each get() constructs a new mapper.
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
public final class ThreeDSAuthParamsMapper_Factory implements Factory<ThreeDSAuthParamsMapper> {
  @Override
  public ThreeDSAuthParamsMapper get() {
    return newInstance();
  }

  public static ThreeDSAuthParamsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDSAuthParamsMapper newInstance() {
    return new ThreeDSAuthParamsMapper();
  }

  // The JVM initialises this holder only when create() first reads INSTANCE, so the factory is
  // built lazily and once.
  private static final class InstanceHolder {
    private static final ThreeDSAuthParamsMapper_Factory INSTANCE = new ThreeDSAuthParamsMapper_Factory();
  }
}
