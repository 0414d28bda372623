/*
 * Builds FetchThreeDSParamsResponseConverter objects for Dagger from a stateless factory: create()
 * always returns the same factory object, and get() forwards to newInstance(), which calls the
 * converter's no-argument constructor.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchThreeDSParamsResponseConverter_Factory implements Factory<FetchThreeDSParamsResponseConverter> {
  // No caching here, so two get() calls give two separate converters.
  @Override
  public FetchThreeDSParamsResponseConverter get() {
    return newInstance();
  }

  public static FetchThreeDSParamsResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FetchThreeDSParamsResponseConverter newInstance() {
    return new FetchThreeDSParamsResponseConverter();
  }

  private static final class InstanceHolder {
    private static final FetchThreeDSParamsResponseConverter_Factory INSTANCE = new FetchThreeDSParamsResponseConverter_Factory();
  }
}
