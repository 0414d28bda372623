/*
 * Supplies AuthorizationRequestMapper objects to Dagger by pulling a DateFormatter from the
 * injected provider and passing it to the mapper's constructor. Callers build the factory through
 * create() with the provider, then call get() for each mapper they need.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import co.evvalio.android_sdk.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthorizationRequestMapper_Factory implements Factory<AuthorizationRequestMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public AuthorizationRequestMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public AuthorizationRequestMapper get() {
    // Asks the provider for a DateFormatter on every call, so whether mappers share one formatter
    // depends on how that provider behaves.
    return newInstance(dateFormatterProvider.get());
  }

  public static AuthorizationRequestMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new AuthorizationRequestMapper_Factory(dateFormatterProvider);
  }

  public static AuthorizationRequestMapper newInstance(DateFormatter dateFormatter) {
    return new AuthorizationRequestMapper(dateFormatter);
  }
}
