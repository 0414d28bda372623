/*
 * Builds ThreeDSRepositoryImpl objects for Dagger from nineteen injected providers. These cover
 * the two remote APIs, the transaction manager, a Context, the session, the signature generators,
 * converters, mappers and the logger. create() and the constructor only store the providers, and
 * nothing is resolved until get() runs. Each get() asks every provider for a value, in the order
 * of the ThreeDSRepositoryImpl constructor, and passes the values to newInstance(), which calls
 * that constructor directly. Whether the parts are shared between repositories depends on how the
 * providers are bound, not on this class.
 */
package co.evvalio.android_sdk.data.three_ds;

import android.content.Context;

import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizePaymentDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator;
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper;
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter;
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthParamsMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthenticationRequestMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSProcessResponseMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningDataMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningRequestDataMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.WarningVerificationResultDataMapper;
import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSCallbackRequestConverter;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSProcessResponseConverter;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, which are final and set once, so one factory can serve any
 * number of get() calls; it adds no scoping or caching of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ThreeDSRepositoryImpl_Factory implements Factory<ThreeDSRepositoryImpl> {
  // Supplies the Evvalio3dsRemoteApi, the repository's first argument, which is a different type
  // from the EvvalioRemoteApi in the next field.
  private final Provider<Evvalio3dsRemoteApi> remoteApiProvider;

  private final Provider<EvvalioRemoteApi> evvalioRemoteApiProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  // Provides whatever Context the graph binds; the repository receives it as appContext.
  private final Provider<Context> appContextProvider;

  private final Provider<ThreeDSAuthParamsMapper> threeDSAuthParamsMapperProvider;

  private final Provider<ThreeDSAuthenticationRequestMapper> threeDSAuthenticationRequestMapperProvider;

  // Read afresh on every get(), so each repository gets the Session the binding yields at that
  // moment; an unscoped binding would give each repository its own Session.
  private final Provider<Session> sessionProvider;

  // Its value goes in the eighth position of newInstance(), ten places before the
  // EvvalioRequestSignatureGenerator.
  private final Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider;

  private final Provider<ThreeDSProcessResponseConverter> threeDSProcessResponseConverterProvider;

  // Despite the field name, this supplies a ThreeDSProcessResponseMapper, which newInstance()
  // takes as threeDSProcessResultMapper.
  private final Provider<ThreeDSProcessResponseMapper> threeDSProcessResultMapperProvider;

  private final Provider<ThreeDSCallbackRequestConverter> threeDSCallbackRequestConverterProvider;

  // Supplies the AuthorizeResponseJsonConverter, a type that
  // AuthorizeResponseJsonConverter_Factory builds with no arguments, one new converter per get().
  private final Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonConverterProvider;

  private final Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentDetailsDataMapperProvider;

  private final Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider;

  // Supplies a ThreeDSWarningDataMapper under the name threeDSWarningMapperProvider.
  private final Provider<ThreeDSWarningDataMapper> threeDSWarningMapperProvider;

  // Supplies the ThreeDSWarningRequestDataMapper; the name does not match the type, and this is
  // not the ThreeDSAuthenticationRequestMapper held in threeDSAuthenticationRequestMapperProvider.
  private final Provider<ThreeDSWarningRequestDataMapper> threeDSRequestMapperProvider;

  private final Provider<WarningVerificationResultDataMapper> warningVerificationResultDataMapperProvider;

  // Supplies the EvvalioRequestSignatureGenerator. The ThreeDSRequestSignatureGenerator comes
  // separately, through threeDSRequestSignatureGeneratorProvider.
  private final Provider<EvvalioRequestSignatureGenerator> payableSignatureGeneratorProvider;

  // Last in every argument list, the nineteenth dependency.
  private final Provider<Logger> loggerProvider;

  // Stores each provider without calling it, so building the factory never creates any dependency.
  // There are no null checks here, so a null provider fails with a NullPointerException only when
  // get() reaches it.
  public ThreeDSRepositoryImpl_Factory(Provider<Evvalio3dsRemoteApi> remoteApiProvider,
      Provider<EvvalioRemoteApi> evvalioRemoteApiProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<Context> appContextProvider,
      Provider<ThreeDSAuthParamsMapper> threeDSAuthParamsMapperProvider,
      Provider<ThreeDSAuthenticationRequestMapper> threeDSAuthenticationRequestMapperProvider,
      Provider<Session> sessionProvider,
      Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider,
      Provider<ThreeDSProcessResponseConverter> threeDSProcessResponseConverterProvider,
      Provider<ThreeDSProcessResponseMapper> threeDSProcessResultMapperProvider,
      Provider<ThreeDSCallbackRequestConverter> threeDSCallbackRequestConverterProvider,
      Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonConverterProvider,
      Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentDetailsDataMapperProvider,
      Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider,
      Provider<ThreeDSWarningDataMapper> threeDSWarningMapperProvider,
      Provider<ThreeDSWarningRequestDataMapper> threeDSRequestMapperProvider,
      Provider<WarningVerificationResultDataMapper> warningVerificationResultDataMapperProvider,
      Provider<EvvalioRequestSignatureGenerator> payableSignatureGeneratorProvider,
      Provider<Logger> loggerProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.evvalioRemoteApiProvider = evvalioRemoteApiProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.appContextProvider = appContextProvider;
    this.threeDSAuthParamsMapperProvider = threeDSAuthParamsMapperProvider;
    this.threeDSAuthenticationRequestMapperProvider = threeDSAuthenticationRequestMapperProvider;
    this.sessionProvider = sessionProvider;
    this.threeDSRequestSignatureGeneratorProvider = threeDSRequestSignatureGeneratorProvider;
    this.threeDSProcessResponseConverterProvider = threeDSProcessResponseConverterProvider;
    this.threeDSProcessResultMapperProvider = threeDSProcessResultMapperProvider;
    this.threeDSCallbackRequestConverterProvider = threeDSCallbackRequestConverterProvider;
    this.authorizeResponseJsonConverterProvider = authorizeResponseJsonConverterProvider;
    this.authorizePaymentDetailsDataMapperProvider = authorizePaymentDetailsDataMapperProvider;
    this.secure3dsRequestDataMapperProvider = secure3dsRequestDataMapperProvider;
    this.threeDSWarningMapperProvider = threeDSWarningMapperProvider;
    this.threeDSRequestMapperProvider = threeDSRequestMapperProvider;
    this.warningVerificationResultDataMapperProvider = warningVerificationResultDataMapperProvider;
    this.payableSignatureGeneratorProvider = payableSignatureGeneratorProvider;
    this.loggerProvider = loggerProvider;
  }

  // Evaluates the nineteen providers left to right in argument order, so a provider that throws
  // stops construction and the providers after it are never called; each successful call returns a
  // new ThreeDSRepositoryImpl.
  @Override
  public ThreeDSRepositoryImpl get() {
    // Providers are called only here, so a provider bound without a scope builds a fresh
    // dependency for every repository.
    return newInstance(remoteApiProvider.get(), evvalioRemoteApiProvider.get(), transactionManagerProvider.get(), appContextProvider.get(), threeDSAuthParamsMapperProvider.get(), threeDSAuthenticationRequestMapperProvider.get(), sessionProvider.get(), threeDSRequestSignatureGeneratorProvider.get(), threeDSProcessResponseConverterProvider.get(), threeDSProcessResultMapperProvider.get(), threeDSCallbackRequestConverterProvider.get(), authorizeResponseJsonConverterProvider.get(), authorizePaymentDetailsDataMapperProvider.get(), secure3dsRequestDataMapperProvider.get(), threeDSWarningMapperProvider.get(), threeDSRequestMapperProvider.get(), warningVerificationResultDataMapperProvider.get(), payableSignatureGeneratorProvider.get(), loggerProvider.get());
  }

  // Static entry point equivalent to the constructor; its parameter order must stay in step with
  // the constructor, get() and newInstance(), since each passes arguments by position.
  public static ThreeDSRepositoryImpl_Factory create(
      Provider<Evvalio3dsRemoteApi> remoteApiProvider,
      Provider<EvvalioRemoteApi> evvalioRemoteApiProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<Context> appContextProvider,
      Provider<ThreeDSAuthParamsMapper> threeDSAuthParamsMapperProvider,
      Provider<ThreeDSAuthenticationRequestMapper> threeDSAuthenticationRequestMapperProvider,
      Provider<Session> sessionProvider,
      Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider,
      Provider<ThreeDSProcessResponseConverter> threeDSProcessResponseConverterProvider,
      Provider<ThreeDSProcessResponseMapper> threeDSProcessResultMapperProvider,
      Provider<ThreeDSCallbackRequestConverter> threeDSCallbackRequestConverterProvider,
      Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonConverterProvider,
      Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentDetailsDataMapperProvider,
      Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider,
      Provider<ThreeDSWarningDataMapper> threeDSWarningMapperProvider,
      Provider<ThreeDSWarningRequestDataMapper> threeDSRequestMapperProvider,
      Provider<WarningVerificationResultDataMapper> warningVerificationResultDataMapperProvider,
      Provider<EvvalioRequestSignatureGenerator> payableSignatureGeneratorProvider,
      Provider<Logger> loggerProvider) {
    return new ThreeDSRepositoryImpl_Factory(remoteApiProvider, evvalioRemoteApiProvider, transactionManagerProvider, appContextProvider, threeDSAuthParamsMapperProvider, threeDSAuthenticationRequestMapperProvider, sessionProvider, threeDSRequestSignatureGeneratorProvider, threeDSProcessResponseConverterProvider, threeDSProcessResultMapperProvider, threeDSCallbackRequestConverterProvider, authorizeResponseJsonConverterProvider, authorizePaymentDetailsDataMapperProvider, secure3dsRequestDataMapperProvider, threeDSWarningMapperProvider, threeDSRequestMapperProvider, warningVerificationResultDataMapperProvider, payableSignatureGeneratorProvider, loggerProvider);
  }

  // Builds the repository from ready values without any providers and forwards them unchanged to
  // ThreeDSRepositoryImpl's constructor, so it can be used wherever the dependencies are already
  // in hand.
  public static ThreeDSRepositoryImpl newInstance(Evvalio3dsRemoteApi remoteApi,
      EvvalioRemoteApi evvalioRemoteApi, TransactionManager transactionManager, Context appContext,
      ThreeDSAuthParamsMapper threeDSAuthParamsMapper,
      ThreeDSAuthenticationRequestMapper threeDSAuthenticationRequestMapper, Session session,
      ThreeDSRequestSignatureGenerator threeDSRequestSignatureGenerator,
      ThreeDSProcessResponseConverter threeDSProcessResponseConverter,
      ThreeDSProcessResponseMapper threeDSProcessResultMapper,
      ThreeDSCallbackRequestConverter threeDSCallbackRequestConverter,
      AuthorizeResponseJsonConverter authorizeResponseJsonConverter,
      AuthorizePaymentDetailsDataMapper authorizePaymentDetailsDataMapper,
      Secure3dsRequestDataMapper secure3dsRequestDataMapper,
      ThreeDSWarningDataMapper threeDSWarningMapper,
      ThreeDSWarningRequestDataMapper threeDSRequestMapper,
      WarningVerificationResultDataMapper warningVerificationResultDataMapper,
      EvvalioRequestSignatureGenerator payableSignatureGenerator, Logger logger) {
    // Argument order here mirrors the ThreeDSRepositoryImpl constructor exactly; adding or
    // reordering a dependency there needs the same change to the fields, the constructor,
    // create(), get() and this method.
    return new ThreeDSRepositoryImpl(remoteApi, evvalioRemoteApi, transactionManager, appContext, threeDSAuthParamsMapper, threeDSAuthenticationRequestMapper, session, threeDSRequestSignatureGenerator, threeDSProcessResponseConverter, threeDSProcessResultMapper, threeDSCallbackRequestConverter, authorizeResponseJsonConverter, authorizePaymentDetailsDataMapper, secure3dsRequestDataMapper, threeDSWarningMapper, threeDSRequestMapper, warningVerificationResultDataMapper, payableSignatureGenerator, logger);
  }
}
