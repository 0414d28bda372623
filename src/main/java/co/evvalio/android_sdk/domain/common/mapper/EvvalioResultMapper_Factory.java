/*
 * Supplies EvvalioResultMapper objects. The mapper needs no dependencies, so one shared factory is
 * enough, and each get call builds a new mapper through newInstance.
 */
package co.evvalio.android_sdk.domain.common.mapper;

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
public final class EvvalioResultMapper_Factory implements Factory<EvvalioResultMapper> {
  @Override
  public EvvalioResultMapper get() {
    return newInstance();
  }

  public static EvvalioResultMapper_Factory create() {
    // Hands out the holder's instance instead of allocating, so every create call returns the same
    // factory object.
    return InstanceHolder.INSTANCE;
  }

  public static EvvalioResultMapper newInstance() {
    return new EvvalioResultMapper();
  }

  // The JVM initializes INSTANCE only when create first reads it, and does so just once.
  private static final class InstanceHolder {
    static final EvvalioResultMapper_Factory INSTANCE = new EvvalioResultMapper_Factory();
  }
}
