/*
 * Supplies CountryCodeMapper with no dependencies: create() returns one shared factory, while
 * get() and newInstance() build a new mapper on every call.
 */
package co.evvalio.android_sdk.data.google_pay.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryCodeMapper_Factory implements Factory<CountryCodeMapper> {
  @Override
  public CountryCodeMapper get() {
    return newInstance();
  }

  public static CountryCodeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryCodeMapper newInstance() {
    return new CountryCodeMapper();
  }

  /**
   * The JVM initialises this holder only on the first create() call, giving lazy, thread-safe
   * setup without locking.
   */
  private static final class InstanceHolder {
    private static final CountryCodeMapper_Factory INSTANCE = new CountryCodeMapper_Factory();
  }
}
