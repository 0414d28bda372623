/*
 * Supplies PaymentStatusMapper objects to Dagger through a stateless factory that is created once,
 * on first use of create(), and builds a new mapper on each get().
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentStatusMapper_Factory implements Factory<PaymentStatusMapper> {
  @Override
  public PaymentStatusMapper get() {
    return newInstance();
  }

  public static PaymentStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentStatusMapper newInstance() {
    // Plain constructor call, with no dependencies to resolve.
    return new PaymentStatusMapper();
  }

  private static final class InstanceHolder {
    private static final PaymentStatusMapper_Factory INSTANCE = new PaymentStatusMapper_Factory();
  }
}
