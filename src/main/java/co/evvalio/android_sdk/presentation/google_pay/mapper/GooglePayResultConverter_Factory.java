/*
 * GooglePayResultConverter needs no dependencies, so this factory holds no state. create() returns
 * one shared factory, while get() still builds a new converter on every call.
 */
package co.evvalio.android_sdk.presentation.google_pay.mapper;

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
public final class GooglePayResultConverter_Factory implements Factory<GooglePayResultConverter> {
  @Override
  public GooglePayResultConverter get() {
    return newInstance();
  }

  public static GooglePayResultConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePayResultConverter newInstance() {
    return new GooglePayResultConverter();
  }

  // The JVM initializes this holder once, on first access to INSTANCE, so the shared factory is
  // created lazily and only once, even when create() is called concurrently.
  private static final class InstanceHolder {
    private static final GooglePayResultConverter_Factory INSTANCE = new GooglePayResultConverter_Factory();
  }
}
