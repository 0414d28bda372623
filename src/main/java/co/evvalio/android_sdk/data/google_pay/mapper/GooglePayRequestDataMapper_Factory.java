/*
 * Builds GooglePayRequestDataMapper from three providers: the country code mapper, the Google Pay
 * config builder and the network config. The constructor or create() only stores the providers.
 * get() resolves them in that order and passes the results to newInstance, which calls the mapper
 * constructor. The shared-instance factories for CountryCodeMapper and GooglePayConfigBuilder
 * build a new object on each get(), so unless another binding intervenes, each mapper here
 * receives its own instances of both.
 */
package co.evvalio.android_sdk.data.google_pay.mapper;

import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder;
import co.evvalio.android_sdk.domain.common.NetworkConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePayRequestDataMapper_Factory implements Factory<GooglePayRequestDataMapper> {
  private final Provider<CountryCodeMapper> codeMapperProvider;

  private final Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public GooglePayRequestDataMapper_Factory(Provider<CountryCodeMapper> codeMapperProvider,
      Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    // Only stores the reference; a null provider fails later, at get(), not here.
    this.codeMapperProvider = codeMapperProvider;
    this.googlePayConfigBuilderProvider = googlePayConfigBuilderProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public GooglePayRequestDataMapper get() {
    // Builds a new mapper on every call. The three arguments are fresh or shared according to how
    // their bindings are scoped.
    return newInstance(codeMapperProvider.get(), googlePayConfigBuilderProvider.get(), networkConfigProvider.get());
  }

  public static GooglePayRequestDataMapper_Factory create(
      Provider<CountryCodeMapper> codeMapperProvider,
      Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    // This factory holds providers, so create returns a new factory per call instead of a shared
    // singleton.
    return new GooglePayRequestDataMapper_Factory(codeMapperProvider, googlePayConfigBuilderProvider, networkConfigProvider);
  }

  public static GooglePayRequestDataMapper newInstance(CountryCodeMapper codeMapper,
      GooglePayConfigBuilder googlePayConfigBuilder, NetworkConfig networkConfig) {
    return new GooglePayRequestDataMapper(codeMapper, googlePayConfigBuilder, networkConfig);
  }
}
