/*
 * Supplies CachedCardTokenMapper instances, which need no dependencies. create returns one shared
 * factory held in a nested class, while get and newInstance each build a new mapper.
 */
package co.evvalio.android_sdk.data.cards.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CachedCardTokenMapper_Factory implements Factory<CachedCardTokenMapper> {
  @Override
  public CachedCardTokenMapper get() {
    return newInstance();
  }

  public static CachedCardTokenMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CachedCardTokenMapper newInstance() {
    return new CachedCardTokenMapper();
  }

  /**
   * The holder is initialized on the first create call, so the JVM builds the single factory
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final CachedCardTokenMapper_Factory INSTANCE = new CachedCardTokenMapper_Factory();
  }
}
