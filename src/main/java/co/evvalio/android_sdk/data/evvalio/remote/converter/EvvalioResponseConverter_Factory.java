package co.evvalio.android_sdk.data.evvalio.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * EvvalioResponseConverter has no dependencies, so the factory itself holds no state and is shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EvvalioResponseConverter_Factory implements Factory<EvvalioResponseConverter> {
  // Every call constructs a new EvvalioResponseConverter; reuse has to come from scoping outside
  // this class.
  @Override
  public EvvalioResponseConverter get() {
    return newInstance();
  }

  public static EvvalioResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvvalioResponseConverter newInstance() {
    return new EvvalioResponseConverter();
  }

  // Lazy, thread-safe singleton through class initialization, triggered only when create() is
  // first called.
  private static final class InstanceHolder {
    private static final EvvalioResponseConverter_Factory INSTANCE = new EvvalioResponseConverter_Factory();
  }
}
