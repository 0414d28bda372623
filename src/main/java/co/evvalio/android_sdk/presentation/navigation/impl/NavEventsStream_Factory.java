/*
 * Supplies NavEventsStream objects with no dependencies. create always returns the same
 * holder-backed factory, while every get call constructs a separate stream.
 */
package co.evvalio.android_sdk.presentation.navigation.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavEventsStream_Factory implements Factory<NavEventsStream> {
  @Override
  public NavEventsStream get() {
    return newInstance();
  }

  public static NavEventsStream_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavEventsStream newInstance() {
    return new NavEventsStream();
  }

  /**
   * The nested class delays creating the factory until create first touches it. The JVM then runs
   * its static initializer exactly once.
   */
  private static final class InstanceHolder {
    private static final NavEventsStream_Factory INSTANCE = new NavEventsStream_Factory();
  }
}
