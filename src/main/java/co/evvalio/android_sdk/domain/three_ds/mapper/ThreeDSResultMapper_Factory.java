/*
 * Supplies ThreeDSResultMapper instances to Dagger through one shared factory object. The mapper
 * takes no dependencies, so newInstance only calls its no-argument constructor, and every get()
 * returns a new mapper.
 */
package co.evvalio.android_sdk.domain.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSResultMapper_Factory implements Factory<ThreeDSResultMapper> {
  @Override
  public ThreeDSResultMapper get() {
    return newInstance();
  }

  public static ThreeDSResultMapper_Factory create() {
    // Returns the same factory on every call. The holder class is initialized only when it is
    // first touched, and the JVM makes that initialization thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDSResultMapper newInstance() {
    return new ThreeDSResultMapper();
  }

  private static final class InstanceHolder {
    private static final ThreeDSResultMapper_Factory INSTANCE = new ThreeDSResultMapper_Factory();
  }
}
