/*
 * Supplies AuthorizeDetailsDataMapper objects to Dagger, wiring in an
 * AuthorizePaymentDetailsDataMapper taken from an injected provider. The provider is stored once
 * when create() builds the factory, and every get() turns it into a new outer mapper;
 * newInstance() lets a caller that already holds the inner mapper skip the provider.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthorizeDetailsDataMapper_Factory implements Factory<AuthorizeDetailsDataMapper> {
  private final Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentCompletedDataMapperProvider;

  public AuthorizeDetailsDataMapper_Factory(
      Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentCompletedDataMapperProvider) {
    this.authorizePaymentCompletedDataMapperProvider = authorizePaymentCompletedDataMapperProvider;
  }

  @Override
  public AuthorizeDetailsDataMapper get() {
    // The inner mapper is fetched from the provider at this moment, not when the factory is built,
    // and a new outer mapper is constructed on each call.
    return newInstance(authorizePaymentCompletedDataMapperProvider.get());
  }

  public static AuthorizeDetailsDataMapper_Factory create(
      Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentCompletedDataMapperProvider) {
    return new AuthorizeDetailsDataMapper_Factory(authorizePaymentCompletedDataMapperProvider);
  }

  public static AuthorizeDetailsDataMapper newInstance(
      AuthorizePaymentDetailsDataMapper authorizePaymentCompletedDataMapper) {
    return new AuthorizeDetailsDataMapper(authorizePaymentCompletedDataMapper);
  }
}
