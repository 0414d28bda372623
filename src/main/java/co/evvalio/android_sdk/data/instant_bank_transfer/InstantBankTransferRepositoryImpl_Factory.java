/*
 * Builds InstantBankTransferRepositoryImpl from five providers: the remote API, the session, the
 * transfer mapper, a logger and the request signature generator. The remote API, Session and
 * signature generator types are also injected into EvvalioRepositoryImpl_Factory, so both
 * repositories draw on the same bindings for them. Providers are stored at construction. get()
 * resolves them in parameter order and hands the values to newInstance, which calls the repository
 * constructor. Every get() therefore yields a new repository.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer;

import co.evvalio.android_sdk.data.instant_bank_transfer.mapper.InstantBankTransferMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator;
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstantBankTransferRepositoryImpl_Factory implements Factory<InstantBankTransferRepositoryImpl> {
  private final Provider<EvvalioRemoteApi> apiProvider;

  private final Provider<Session> sessionProvider;

  /**
   * When the mapper comes from InstantBankTransferMapper_Factory, building one repository asks the
   * Logger binding twice, once for the mapper and once for the repository itself.
   */
  private final Provider<InstantBankTransferMapper> mapperProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * EvvalioRepositoryImpl_Factory also takes this type. Whether both repositories get the same
   * generator depends on that binding's scope.
   */
  private final Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider;

  public InstantBankTransferRepositoryImpl_Factory(Provider<EvvalioRemoteApi> apiProvider,
      Provider<Session> sessionProvider, Provider<InstantBankTransferMapper> mapperProvider,
      Provider<Logger> loggerProvider,
      Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider) {
    // Assignments only; nothing is validated or resolved until get().
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
    this.evvalioRequestSignatureGeneratorProvider = evvalioRequestSignatureGeneratorProvider;
  }

  @Override
  public InstantBankTransferRepositoryImpl get() {
    // Arguments resolve in order: API, session, mapper, logger, generator. An exception from any
    // provider stops the call before the constructor runs.
    return newInstance(apiProvider.get(), sessionProvider.get(), mapperProvider.get(), loggerProvider.get(), evvalioRequestSignatureGeneratorProvider.get());
  }

  public static InstantBankTransferRepositoryImpl_Factory create(
      Provider<EvvalioRemoteApi> apiProvider, Provider<Session> sessionProvider,
      Provider<InstantBankTransferMapper> mapperProvider, Provider<Logger> loggerProvider,
      Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider) {
    return new InstantBankTransferRepositoryImpl_Factory(apiProvider, sessionProvider, mapperProvider, loggerProvider, evvalioRequestSignatureGeneratorProvider);
  }

  public static InstantBankTransferRepositoryImpl newInstance(EvvalioRemoteApi api, Session session,
      InstantBankTransferMapper mapper, Logger logger,
      EvvalioRequestSignatureGenerator evvalioRequestSignatureGenerator) {
    return new InstantBankTransferRepositoryImpl(api, session, mapper, logger, evvalioRequestSignatureGenerator);
  }
}
