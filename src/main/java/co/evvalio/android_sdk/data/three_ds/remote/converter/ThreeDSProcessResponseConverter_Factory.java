/*
 * Supplies ThreeDSProcessResponseConverter instances through Dagger's Factory interface; the
 * converter takes no arguments, so the factory itself is a lazily created singleton while get()
 * returns a new converter on every call.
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
public final class ThreeDSProcessResponseConverter_Factory implements Factory<ThreeDSProcessResponseConverter> {
  @Override
  public ThreeDSProcessResponseConverter get() {
    return newInstance();
  }

  public static ThreeDSProcessResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDSProcessResponseConverter newInstance() {
    return new ThreeDSProcessResponseConverter();
  }

  private static final class InstanceHolder {
    /**
     * Built once, the first time create() touches InstanceHolder.
     */
    private static final ThreeDSProcessResponseConverter_Factory INSTANCE = new ThreeDSProcessResponseConverter_Factory();
  }
}
