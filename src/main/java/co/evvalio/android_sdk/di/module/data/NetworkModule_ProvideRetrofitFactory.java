/*
 * Supplies a Retrofit by passing a NetworkConfig, an OkHttpClient and an ErrorsCallAdapterFactory,
 * each from its own provider, to a NetworkModule. get() resolves all three and delegates to the
 * static provideRetrofit. That static method also serves callers that already hold the three
 * values. The factory stores only the module and providers, never a built Retrofit, so each get()
 * yields whatever the module builds on that call.
 */
package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.data.common.remote.adapter.ErrorsCallAdapterFactory;
import co.evvalio.android_sdk.domain.common.NetworkConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ErrorsCallAdapterFactory> errorsCallAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorsCallAdapterFactory> errorsCallAdapterFactoryProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.errorsCallAdapterFactoryProvider = errorsCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right: config, then client, then adapter factory. A failure
    // in an earlier provider stops the later ones from running, and any reuse of these values must
    // come from the providers.
    return provideRetrofit(module, networkConfigProvider.get(), okHttpClientProvider.get(), errorsCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<NetworkConfig> networkConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorsCallAdapterFactory> errorsCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, networkConfigProvider, okHttpClientProvider, errorsCallAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, NetworkConfig networkConfig,
      OkHttpClient okHttpClient, ErrorsCallAdapterFactory errorsCallAdapterFactory) {
    // checkNotNullFromProvides turns a null Retrofit from the module into a NullPointerException
    // at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(networkConfig, okHttpClient, errorsCallAdapterFactory));
  }
}
