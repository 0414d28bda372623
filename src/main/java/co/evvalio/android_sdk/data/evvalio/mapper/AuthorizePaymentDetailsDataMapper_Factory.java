/*
 * Supplies AuthorizePaymentDetailsDataMapper objects to Dagger without any dependencies, so
 * create() hands back one shared factory and get() simply calls the no-argument constructor.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthorizePaymentDetailsDataMapper_Factory implements Factory<AuthorizePaymentDetailsDataMapper> {
  @Override
  public AuthorizePaymentDetailsDataMapper get() {
    // Delegates to newInstance(), so each call yields a distinct mapper rather than a cached one.
    return newInstance();
  }

  public static AuthorizePaymentDetailsDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizePaymentDetailsDataMapper newInstance() {
    return new AuthorizePaymentDetailsDataMapper();
  }

  private static final class InstanceHolder {
    private static final AuthorizePaymentDetailsDataMapper_Factory INSTANCE = new AuthorizePaymentDetailsDataMapper_Factory();
  }
}
