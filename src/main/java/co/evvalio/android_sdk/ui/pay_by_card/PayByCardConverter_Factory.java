/*
 * Produces PayByCardConverter objects for Dagger. Each get() call pulls an AmountConverterDelegate
 * from the injected provider and hands it to newInstance(), so every converter is new, but its
 * delegate may be a shared one if the provider is scoped. newInstance() can also be called
 * directly when a delegate is already at hand.
 */
package co.evvalio.android_sdk.ui.pay_by_card;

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
public final class PayByCardConverter_Factory implements Factory<PayByCardConverter> {
  private final Provider<AmountConverterDelegate> amountDelegateProvider;

  public PayByCardConverter_Factory(Provider<AmountConverterDelegate> amountDelegateProvider) {
    this.amountDelegateProvider = amountDelegateProvider;
  }

  @Override
  public PayByCardConverter get() {
    // The provider is queried on every call, not cached in this factory.
    return newInstance(amountDelegateProvider.get());
  }

  public static PayByCardConverter_Factory create(
      Provider<AmountConverterDelegate> amountDelegateProvider) {
    return new PayByCardConverter_Factory(amountDelegateProvider);
  }

  public static PayByCardConverter newInstance(AmountConverterDelegate amountDelegate) {
    return new PayByCardConverter(amountDelegate);
  }
}
