/*
 * Supplies a BrandsApi to the dependency graph by passing a Retrofit instance, fetched from its
 * provider on each request, to the module's provideBrandsApi method. The static provideBrandsApi
 * lets generated code take the same path without a factory object, and create wires the module and
 * Retrofit provider together.
 */
package zendesk.guidekit.android.internal.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zendesk.guidekit.android.internal.rest.BrandsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrandsModule_ProvidesBrandsApiFactory implements Factory<BrandsApi> {
  private final BrandsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BrandsModule_ProvidesBrandsApiFactory(BrandsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BrandsApi get() {
    // Retrofit is pulled from its provider on every call, and the result goes straight to the
    // module, so this factory keeps no BrandsApi between calls.
    return provideBrandsApi(module, retrofitProvider.get());
  }

  public static BrandsModule_ProvidesBrandsApiFactory create(BrandsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BrandsModule_ProvidesBrandsApiFactory(module, retrofitProvider);
  }

  public static BrandsApi provideBrandsApi(BrandsModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here, so
    // the consumer never receives a null BrandsApi.
    return Preconditions.checkNotNullFromProvides(instance.provideBrandsApi(retrofit));
  }
}
