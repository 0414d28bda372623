/*
 * Provides EvvalioGooglePayResponseConverter objects for Dagger: create() returns one factory
 * shared by all callers, while get() and newInstance() construct a converter with no arguments.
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
public final class EvvalioGooglePayResponseConverter_Factory implements Factory<EvvalioGooglePayResponseConverter> {
  // Each call yields a distinct EvvalioGooglePayResponseConverter, because nothing here caches or
  // scopes the result.
  @Override
  public EvvalioGooglePayResponseConverter get() {
    return newInstance();
  }

  public static EvvalioGooglePayResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static, so a converter can be built without first obtaining the factory.
  public static EvvalioGooglePayResponseConverter newInstance() {
    return new EvvalioGooglePayResponseConverter();
  }

  private static final class InstanceHolder {
    /**
     * Keeping the instance in a nested class defers its creation until create() first touches
     * InstanceHolder, and class initialization makes that happen once.
     */
    private static final EvvalioGooglePayResponseConverter_Factory INSTANCE = new EvvalioGooglePayResponseConverter_Factory();
  }
}
