/*
 * Assembles GooglePayRepositoryImpl from five dependencies, each obtained through its own
 * provider: a Context, a GooglePayRequestDataMapper, a NetworkConfig, a Logger and a
 * GooglePayConfigBuilder. create and the constructor only store the providers, and no dependency
 * is resolved until get runs. get then queries every provider once and passes the five results to
 * newInstance. newInstance calls the repository constructor, so each get produces a new
 * repository.
 */
package co.evvalio.android_sdk.data.google_pay;

import android.content.Context;

import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper;
import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder;
import co.evvalio.android_sdk.domain.common.NetworkConfig;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePayRepositoryImpl_Factory implements Factory<GooglePayRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider;

  /**
   * All five providers have distinct types, so the compiler rejects a mismatched argument order
   * here and in create.
   */
  public GooglePayRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<Logger> loggerProvider,
      Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider) {
    this.appContextProvider = appContextProvider;
    this.googlePayRequestDataMapperProvider = googlePayRequestDataMapperProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.loggerProvider = loggerProvider;
    this.googlePayConfigBuilderProvider = googlePayConfigBuilderProvider;
  }

  @Override
  public GooglePayRepositoryImpl get() {
    // Java evaluates arguments left to right, so providers are queried in constructor order:
    // context, request mapper, network config, logger, config builder. If one throws, the later
    // ones are not queried and no repository is built.
    return newInstance(appContextProvider.get(), googlePayRequestDataMapperProvider.get(), networkConfigProvider.get(), loggerProvider.get(), googlePayConfigBuilderProvider.get());
  }

  public static GooglePayRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<Logger> loggerProvider,
      Provider<GooglePayConfigBuilder> googlePayConfigBuilderProvider) {
    return new GooglePayRepositoryImpl_Factory(appContextProvider, googlePayRequestDataMapperProvider, networkConfigProvider, loggerProvider, googlePayConfigBuilderProvider);
  }

  public static GooglePayRepositoryImpl newInstance(Context appContext,
      GooglePayRequestDataMapper googlePayRequestDataMapper, NetworkConfig networkConfig,
      Logger logger, GooglePayConfigBuilder googlePayConfigBuilder) {
    // Static path for callers that already hold the five objects; it bypasses the providers
    // entirely.
    return new GooglePayRepositoryImpl(appContext, googlePayRequestDataMapper, networkConfig, logger, googlePayConfigBuilder);
  }
}
