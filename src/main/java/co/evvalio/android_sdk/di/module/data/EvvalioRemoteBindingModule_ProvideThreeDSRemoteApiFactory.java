/*
 * Supplies an Evvalio3dsRemoteApi by asking an EvvalioRemoteBindingModule to build it from a
 * Retrofit. get() pulls a Retrofit from the held provider and passes it with the module to the
 * static provideThreeDSRemoteApi. That static method can also be used without a factory object.
 * Nothing is cached here, so each get() asks the module again.
 */
package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi;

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
public final class EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory implements Factory<Evvalio3dsRemoteApi> {
  private final EvvalioRemoteBindingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory(
      EvvalioRemoteBindingModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Evvalio3dsRemoteApi get() {
    // The Retrofit is fetched on every call, so reuse depends on how the supplied provider is set
    // up.
    return provideThreeDSRemoteApi(module, retrofitProvider.get());
  }

  public static EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory create(
      EvvalioRemoteBindingModule module, Provider<Retrofit> retrofitProvider) {
    return new EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory(module, retrofitProvider);
  }

  public static Evvalio3dsRemoteApi provideThreeDSRemoteApi(EvvalioRemoteBindingModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideThreeDSRemoteApi(retrofit));
  }
}
