/*
 * Supplies StatusRequestMapper objects to Dagger via a factory with no state: create() hands out
 * one shared instance and get() builds a new mapper per call.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StatusRequestMapper_Factory implements Factory<StatusRequestMapper> {
  @Override
  public StatusRequestMapper get() {
    // Routes through newInstance() so direct construction and provider lookups share one path.
    return newInstance();
  }

  public static StatusRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusRequestMapper newInstance() {
    return new StatusRequestMapper();
  }

  private static final class InstanceHolder {
    private static final StatusRequestMapper_Factory INSTANCE = new StatusRequestMapper_Factory();
  }
}
