/*
 * Supplies NetworkConfigMapper instances. get() delegates to newInstance, which calls the
 * no-argument constructor, so every call returns a new mapper and the factory keeps no state of
 * its own.
 */
package co.evvalio.android_sdk.presentation.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkConfigMapper_Factory implements Factory<NetworkConfigMapper> {
  @Override
  public NetworkConfigMapper get() {
    return newInstance();
  }

  public static NetworkConfigMapper newInstance() {
    return new NetworkConfigMapper();
  }

  private static final class InstanceHolder {
    private static final NetworkConfigMapper_Factory INSTANCE = new NetworkConfigMapper_Factory();
  }
}
