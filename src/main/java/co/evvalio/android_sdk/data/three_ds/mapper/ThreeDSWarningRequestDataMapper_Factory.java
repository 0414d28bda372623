/*
 * Supplies ThreeDSWarningRequestDataMapper objects for Dagger, each wrapping a
 * ThreeDSWarningDataMapper. get() pulls that inner mapper from the stored provider and passes it
 * to newInstance, so the outer mapper depends on whatever binding the provider resolves.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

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
    "rawtypes"
})
public final class ThreeDSWarningRequestDataMapper_Factory implements Factory<ThreeDSWarningRequestDataMapper> {
  private final Provider<ThreeDSWarningDataMapper> mapperProvider;

  public ThreeDSWarningRequestDataMapper_Factory(
      Provider<ThreeDSWarningDataMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ThreeDSWarningRequestDataMapper get() {
    // If the provider is ThreeDSWarningDataMapper_Factory.create(), each outer mapper gets its own
    // newly built inner mapper.
    return newInstance(mapperProvider.get());
  }

  public static ThreeDSWarningRequestDataMapper_Factory create(
      Provider<ThreeDSWarningDataMapper> mapperProvider) {
    return new ThreeDSWarningRequestDataMapper_Factory(mapperProvider);
  }

  public static ThreeDSWarningRequestDataMapper newInstance(ThreeDSWarningDataMapper mapper) {
    return new ThreeDSWarningRequestDataMapper(mapper);
  }
}
