/*
 * Supplies StringEncoder instances, which need no dependencies. create hands out one shared
 * factory, and get delegates to newInstance, which constructs a new encoder each time.
 */
package co.evvalio.android_sdk.data.common.encoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StringEncoder_Factory implements Factory<StringEncoder> {
  @Override
  public StringEncoder get() {
    return newInstance();
  }

  public static StringEncoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StringEncoder newInstance() {
    return new StringEncoder();
  }

  /**
   * Class initialization creates INSTANCE once, on first access from create.
   */
  private static final class InstanceHolder {
    private static final StringEncoder_Factory INSTANCE = new StringEncoder_Factory();
  }
}
