/*
 * Builds CvvConverter objects for Dagger, wiring in an AmountConverterDelegate. get() asks the
 * stored provider for a delegate and passes it to newInstance(), which calls the constructor. A
 * new converter is made on each call, while whether the delegate is shared depends on how the
 * provider is bound. create() returns a new factory each time rather than a singleton, since each
 * factory holds its own provider.
 */
package co.evvalio.android_sdk.ui.cvv;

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
public final class CvvConverter_Factory implements Factory<CvvConverter> {
  private final Provider<AmountConverterDelegate> amountDelegateProvider;

  public CvvConverter_Factory(Provider<AmountConverterDelegate> amountDelegateProvider) {
    this.amountDelegateProvider = amountDelegateProvider;
  }

  @Override
  public CvvConverter get() {
    return newInstance(amountDelegateProvider.get());
  }

  public static CvvConverter_Factory create(Provider<AmountConverterDelegate> amountDelegateProvider) {
    return new CvvConverter_Factory(amountDelegateProvider);
  }

  public static CvvConverter newInstance(AmountConverterDelegate amountDelegate) {
    return new CvvConverter(amountDelegate);
  }
}
