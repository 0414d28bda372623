/*
 * Supplies MockThreeDSParamsMapper objects, which need no dependencies, so the factory holds no
 * state and one shared factory instance serves every caller.
 */
package co.evvalio.android_sdk.presentation.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MockThreeDSParamsMapper_Factory implements Factory<MockThreeDSParamsMapper> {
  @Override
  public MockThreeDSParamsMapper get() {
    return newInstance();
  }

  public static MockThreeDSParamsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockThreeDSParamsMapper newInstance() {
    return new MockThreeDSParamsMapper();
  }

  /**
   * The holder class loads only on the first create call, so the JVM builds INSTANCE lazily and
   * only once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MockThreeDSParamsMapper_Factory INSTANCE = new MockThreeDSParamsMapper_Factory();
  }
}
