/*
 * Supplies PaymentPageRequestDataMapper objects to Dagger; as the mapper takes no constructor
 * arguments, the factory keeps no fields and a single lazily created instance is shared.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentPageRequestDataMapper_Factory implements Factory<PaymentPageRequestDataMapper> {
  @Override
  public PaymentPageRequestDataMapper get() {
    return newInstance();
  }

  public static PaymentPageRequestDataMapper_Factory create() {
    // Every call returns the same factory object from InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentPageRequestDataMapper newInstance() {
    return new PaymentPageRequestDataMapper();
  }

  private static final class InstanceHolder {
    private static final PaymentPageRequestDataMapper_Factory INSTANCE = new PaymentPageRequestDataMapper_Factory();
  }
}
