/*
 * Supplies WarningVerificationResultDataMapper objects for Dagger; since construction needs no
 * input, a single factory is shared via a nested holder and each get() routes through newInstance
 * to the constructor.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WarningVerificationResultDataMapper_Factory implements Factory<WarningVerificationResultDataMapper> {
  @Override
  public WarningVerificationResultDataMapper get() {
    return newInstance();
  }

  public static WarningVerificationResultDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Public and static, so a caller can build a mapper directly without any factory instance.
  public static WarningVerificationResultDataMapper newInstance() {
    return new WarningVerificationResultDataMapper();
  }

  private static final class InstanceHolder {
    private static final WarningVerificationResultDataMapper_Factory INSTANCE = new WarningVerificationResultDataMapper_Factory();
  }
}
