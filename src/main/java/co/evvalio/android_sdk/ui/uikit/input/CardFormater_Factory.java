/*
 * Supplies CardFormater instances to Dagger. One shared factory comes from create(), and get()
 * builds a new formatter on each call through newInstance().
 */
package co.evvalio.android_sdk.ui.uikit.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class CardFormater_Factory implements Factory<CardFormater> {
  @Override
  public CardFormater get() {
    return newInstance();
  }

  public static CardFormater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardFormater newInstance() {
    return new CardFormater();
  }

  // Loaded only when create() is first called, and initialized thread-safely by the JVM.
  private static final class InstanceHolder {
    private static final CardFormater_Factory INSTANCE = new CardFormater_Factory();
  }
}
