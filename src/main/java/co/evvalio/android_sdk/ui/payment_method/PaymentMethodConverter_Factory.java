/*
 * Produces PaymentMethodConverter objects for Dagger, each built around an
 * AmountConverterDelegate. get() fetches the delegate from the provider given to the constructor
 * or create() and passes it to newInstance(), which constructs the converter. A new converter
 * results from every get() call, and the delegate's lifetime is left to the provider's binding.
 */
package co.evvalio.android_sdk.ui.payment_method;

import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentMethodConverter_Factory implements Factory<PaymentMethodConverter> {
  private final Provider<AmountConverterDelegate> amountDelegateProvider;

  public PaymentMethodConverter_Factory(Provider<AmountConverterDelegate> amountDelegateProvider) {
    this.amountDelegateProvider = amountDelegateProvider;
  }

  @Override
  public PaymentMethodConverter get() {
    // A delegate is fetched per call, so an unscoped provider yields a distinct delegate for each
    // converter.
    return newInstance(amountDelegateProvider.get());
  }

  public static PaymentMethodConverter_Factory create(
      Provider<AmountConverterDelegate> amountDelegateProvider) {
    return new PaymentMethodConverter_Factory(amountDelegateProvider);
  }

  public static PaymentMethodConverter newInstance(AmountConverterDelegate amountDelegate) {
    return new PaymentMethodConverter(amountDelegate);
  }
}
