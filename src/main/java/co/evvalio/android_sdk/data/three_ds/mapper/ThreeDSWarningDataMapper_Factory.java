/*
 * Supplies ThreeDSWarningDataMapper instances through Dagger's Factory contract, using one shared
 * factory because the mapper needs no arguments; each get() constructs a new mapper.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreeDSWarningDataMapper_Factory implements Factory<ThreeDSWarningDataMapper> {
  @Override
  public ThreeDSWarningDataMapper get() {
    return newInstance();
  }

  public static ThreeDSWarningDataMapper_Factory create() {
    // Reading the holder's field triggers its one-time class initialisation, so no locking is
    // needed here.
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDSWarningDataMapper newInstance() {
    return new ThreeDSWarningDataMapper();
  }

  private static final class InstanceHolder {
    private static final ThreeDSWarningDataMapper_Factory INSTANCE = new ThreeDSWarningDataMapper_Factory();
  }
}
