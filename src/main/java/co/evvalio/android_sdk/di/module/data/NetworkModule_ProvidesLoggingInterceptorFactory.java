/*
 * Supplies the OkHttp Interceptor that NetworkModule builds from a Logger, which is fetched from
 * the held provider. get() delegates to the static providesLoggingInterceptor, which callers
 * holding a Logger may also use directly. No interceptor is stored, so every get() asks the module
 * again.
 */
package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Logger> loggerProvider;

  public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Interceptor get() {
    // The Logger comes from the provider on each call; a cached logger provider makes every
    // interceptor share it.
    return providesLoggingInterceptor(module, loggerProvider.get());
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module,
      Provider<Logger> loggerProvider) {
    return new NetworkModule_ProvidesLoggingInterceptorFactory(module, loggerProvider);
  }

  public static Interceptor providesLoggingInterceptor(NetworkModule instance, Logger logger) {
    // A null interceptor from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesLoggingInterceptor(logger));
  }
}
