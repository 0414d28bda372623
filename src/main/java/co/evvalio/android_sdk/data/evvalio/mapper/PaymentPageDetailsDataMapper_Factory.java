/*
 * Supplies PaymentPageDetailsDataMapper objects to Dagger, each built around a DateFormatter
 * pulled from an injected provider. The provider is fixed when create() builds the factory;
 * nothing else is stored, so the factory carries no mutable state.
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
public final class PaymentPageDetailsDataMapper_Factory implements Factory<PaymentPageDetailsDataMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public PaymentPageDetailsDataMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public PaymentPageDetailsDataMapper get() {
    return newInstance(dateFormatterProvider.get());
  }

  public static PaymentPageDetailsDataMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new PaymentPageDetailsDataMapper_Factory(dateFormatterProvider);
  }

  /**
   * Builds the mapper directly from a formatter the caller supplies, with no provider involved.
   */
  public static PaymentPageDetailsDataMapper newInstance(DateFormatter dateFormatter) {
    return new PaymentPageDetailsDataMapper(dateFormatter);
  }
}
