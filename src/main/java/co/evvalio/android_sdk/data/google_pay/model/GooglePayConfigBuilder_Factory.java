/*
 * Supplies GooglePayConfigBuilder with no dependencies. create() always returns the same factory
 * object, while get() and newInstance() make a new builder each time, so no builder state carries
 * over between callers.
 */
package co.evvalio.android_sdk.data.google_pay.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePayConfigBuilder_Factory implements Factory<GooglePayConfigBuilder> {
  @Override
  public GooglePayConfigBuilder get() {
    return newInstance();
  }

  public static GooglePayConfigBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePayConfigBuilder newInstance() {
    return new GooglePayConfigBuilder();
  }

  /**
   * The holder class is loaded on first use of create(), so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final GooglePayConfigBuilder_Factory INSTANCE = new GooglePayConfigBuilder_Factory();
  }
}
