/*
 * Supplies MockThreeDSScreenUiStateConverter instances to Dagger. The converter has no
 * dependencies, so a single factory is shared through create() and each get() constructs a new
 * converter through newInstance().
 */
package co.evvalio.android_sdk.ui.three_ds.mock;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MockThreeDSScreenUiStateConverter_Factory implements Factory<MockThreeDSScreenUiStateConverter> {
  @Override
  public MockThreeDSScreenUiStateConverter get() {
    return newInstance();
  }

  public static MockThreeDSScreenUiStateConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockThreeDSScreenUiStateConverter newInstance() {
    return new MockThreeDSScreenUiStateConverter();
  }

  // Holder class defers building the shared factory until create() first runs, with JVM class
  // initialization making that thread-safe.
  private static final class InstanceHolder {
    private static final MockThreeDSScreenUiStateConverter_Factory INSTANCE = new MockThreeDSScreenUiStateConverter_Factory();
  }
}
