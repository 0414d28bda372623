/*
 * Supplies AmountConverterDelegate instances to Dagger. create() hands out one shared factory
 * object, and get() builds a fresh delegate through newInstance() on every call, because the type
 * carries no scope and the constructor takes no dependencies.
 */
package co.evvalio.android_sdk.ui.common.amount;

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
public final class AmountConverterDelegate_Factory implements Factory<AmountConverterDelegate> {
  @Override
  public AmountConverterDelegate get() {
    return newInstance();
  }

  public static AmountConverterDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmountConverterDelegate newInstance() {
    return new AmountConverterDelegate();
  }

  // Lazy holder: the JVM builds INSTANCE on first use of create(), and class initialization makes
  // that step thread-safe without locking.
  private static final class InstanceHolder {
    private static final AmountConverterDelegate_Factory INSTANCE = new AmountConverterDelegate_Factory();
  }
}
