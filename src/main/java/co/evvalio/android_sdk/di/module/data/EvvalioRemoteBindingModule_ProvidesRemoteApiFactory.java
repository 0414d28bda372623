/*
 * Supplies an EvvalioRemoteApi by asking an EvvalioRemoteBindingModule to build it from a
 * Retrofit. get() takes a Retrofit from the held provider and delegates to the static
 * providesRemoteApi. That static method can also be called directly with a module and a Retrofit.
 * No instance is kept, so each get() builds through the module again.
 */
package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EvvalioRemoteBindingModule_ProvidesRemoteApiFactory implements Factory<EvvalioRemoteApi> {
  private final EvvalioRemoteBindingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EvvalioRemoteBindingModule_ProvidesRemoteApiFactory(EvvalioRemoteBindingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvvalioRemoteApi get() {
    // Whether the Retrofit is shared between calls depends only on the supplied provider.
    return providesRemoteApi(module, retrofitProvider.get());
  }

  public static EvvalioRemoteBindingModule_ProvidesRemoteApiFactory create(
      EvvalioRemoteBindingModule module, Provider<Retrofit> retrofitProvider) {
    return new EvvalioRemoteBindingModule_ProvidesRemoteApiFactory(module, retrofitProvider);
  }

  public static EvvalioRemoteApi providesRemoteApi(EvvalioRemoteBindingModule instance,
      Retrofit retrofit) {
    // A null result from the module method becomes a NullPointerException here instead of a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteApi(retrofit));
  }
}
