/*
 * Supplies Secure3dsRequestDataMapper objects to Dagger; with no dependencies to inject, create()
 * returns one shared factory and get() constructs a fresh mapper every time.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Secure3dsRequestDataMapper_Factory implements Factory<Secure3dsRequestDataMapper> {
  @Override
  public Secure3dsRequestDataMapper get() {
    return newInstance();
  }

  public static Secure3dsRequestDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Secure3dsRequestDataMapper newInstance() {
    return new Secure3dsRequestDataMapper();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once when InstanceHolder is first touched, so the factory is not built until
     * create() is called.
     */
    private static final Secure3dsRequestDataMapper_Factory INSTANCE = new Secure3dsRequestDataMapper_Factory();
  }
}
