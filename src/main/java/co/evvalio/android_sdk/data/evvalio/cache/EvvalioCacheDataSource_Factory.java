/*
 * Supplies EvvalioCacheDataSource objects to Dagger's dependency graph; the data source takes no
 * constructor arguments, so the factory holds no state and one shared factory instance serves
 * every caller.
 */
package co.evvalio.android_sdk.data.evvalio.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EvvalioCacheDataSource_Factory implements Factory<EvvalioCacheDataSource> {
  @Override
  public EvvalioCacheDataSource get() {
    return newInstance();
  }

  public static EvvalioCacheDataSource_Factory create() {
    // Returns the one lazily built factory held by InstanceHolder instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static EvvalioCacheDataSource newInstance() {
    return new EvvalioCacheDataSource();
  }

  private static final class InstanceHolder {
    private static final EvvalioCacheDataSource_Factory INSTANCE = new EvvalioCacheDataSource_Factory();
  }
}
