/*
 * Builds ErrorsCallAdapterFactory objects from a NetworkExceptionMapper supplied by a provider.
 * create wraps the provider in a factory. get resolves the mapper and hands it to newInstance,
 * which calls the constructor.
 */
package co.evvalio.android_sdk.data.common.remote.adapter;

import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorsCallAdapterFactory_Factory implements Factory<ErrorsCallAdapterFactory> {
  private final Provider<NetworkExceptionMapper> exceptionMapperProvider;

  public ErrorsCallAdapterFactory_Factory(
      Provider<NetworkExceptionMapper> exceptionMapperProvider) {
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override
  public ErrorsCallAdapterFactory get() {
    // The mapper is resolved on each call. If this provider is backed by
    // NetworkExceptionMapper_Factory, each call also resolves a Session and builds a new mapper.
    return newInstance(exceptionMapperProvider.get());
  }

  public static ErrorsCallAdapterFactory_Factory create(
      Provider<NetworkExceptionMapper> exceptionMapperProvider) {
    return new ErrorsCallAdapterFactory_Factory(exceptionMapperProvider);
  }

  public static ErrorsCallAdapterFactory newInstance(NetworkExceptionMapper exceptionMapper) {
    return new ErrorsCallAdapterFactory(exceptionMapper);
  }
}
