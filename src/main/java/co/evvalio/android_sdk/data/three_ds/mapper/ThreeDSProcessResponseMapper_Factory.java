/*
 * Supplies ThreeDSProcessResponseMapper instances for Dagger through a stateless factory, shared
 * via a lazily built holder, whose get() delegates to newInstance.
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
public final class ThreeDSProcessResponseMapper_Factory implements Factory<ThreeDSProcessResponseMapper> {
  @Override
  public ThreeDSProcessResponseMapper get() {
    // No instance is kept, so calling get() twice returns two separate mappers; any reuse has to
    // come from the caller.
    return newInstance();
  }

  public static ThreeDSProcessResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDSProcessResponseMapper newInstance() {
    return new ThreeDSProcessResponseMapper();
  }

  private static final class InstanceHolder {
    private static final ThreeDSProcessResponseMapper_Factory INSTANCE = new ThreeDSProcessResponseMapper_Factory();
  }
}
