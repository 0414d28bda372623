/*
 * Builds CardValidator objects for Dagger, each constructed with a DateFormatter. get() obtains
 * the formatter from the stored provider and passes it to newInstance(), so every validator is new
 * while the formatter may be shared, depending on the provider's binding. create() wraps a given
 * provider in a new factory.
 */
package co.evvalio.android_sdk.ui.uikit.input;

import co.evvalio.android_sdk.utils.DateFormatter;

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
public final class CardValidator_Factory implements Factory<CardValidator> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public CardValidator_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public CardValidator get() {
    // The formatter is requested from the provider each time a validator is built.
    return newInstance(dateFormatterProvider.get());
  }

  public static CardValidator_Factory create(Provider<DateFormatter> dateFormatterProvider) {
    return new CardValidator_Factory(dateFormatterProvider);
  }

  public static CardValidator newInstance(DateFormatter dateFormatter) {
    return new CardValidator(dateFormatter);
  }
}
