/*
 * Supplies LaunchResultStream objects, which need no dependencies. create returns one shared
 * factory, while get and newInstance each build a fresh stream.
 */
package co.evvalio.android_sdk.presentation.navigation.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LaunchResultStream_Factory implements Factory<LaunchResultStream> {
  @Override
  public LaunchResultStream get() {
    return newInstance();
  }

  public static LaunchResultStream_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LaunchResultStream newInstance() {
    return new LaunchResultStream();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is built lazily and only
   * once, even if create is called from several threads.
   */
  private static final class InstanceHolder {
    private static final LaunchResultStream_Factory INSTANCE = new LaunchResultStream_Factory();
  }
}
