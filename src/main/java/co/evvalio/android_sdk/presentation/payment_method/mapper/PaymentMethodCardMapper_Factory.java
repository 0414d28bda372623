/*
 * Builds PaymentMethodCardMapper objects on demand. The factory holds a DateFormatter provider,
 * and get resolves it and hands the result to newInstance, which calls the mapper's constructor.
 */
package co.evvalio.android_sdk.presentation.payment_method.mapper;

import co.evvalio.android_sdk.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodCardMapper_Factory implements Factory<PaymentMethodCardMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public PaymentMethodCardMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public PaymentMethodCardMapper get() {
    return newInstance(dateFormatterProvider.get());
  }

  public static PaymentMethodCardMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new PaymentMethodCardMapper_Factory(dateFormatterProvider);
  }

  /**
   * Static, so a caller that already holds a DateFormatter can build a mapper without making a
   * factory or a provider.
   */
  public static PaymentMethodCardMapper newInstance(DateFormatter dateFormatter) {
    return new PaymentMethodCardMapper(dateFormatter);
  }
}
