/*
 * Builds an EvvalioRepositoryImpl for Dagger from twenty dependencies: the remote API, the
 * session, the cache data source, the cards repository, and the request mappers, response
 * converters and two signature generators the repository constructor takes. The factory only keeps
 * Provider references, and nothing is resolved until get() runs. get() pulls one value from each
 * provider and passes them through newInstance to the repository constructor. Every get() call
 * yields a new repository, while whether its dependencies are new or shared depends on how each
 * provider is bound. newInstance can also be called directly with ready-made objects, skipping the
 * providers.
 */
package co.evvalio.android_sdk.data.evvalio;

import co.evvalio.android_sdk.data.evvalio.cache.EvvalioCacheDataSource;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizationRequestMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeGooglePayRequestMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageRequestDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentStatusMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.StatusRequestMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.ThreeDSParamsMapper;
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter;
import co.evvalio.android_sdk.data.evvalio.remote.converter.FetchThreeDSParamsResponseConverter;
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioGooglePayResponseConverter;
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioResponseConverter;
import co.evvalio.android_sdk.data.evvalio.remote.converter.StatusResponseConverter;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata and QualifierMetadata mean this binding has no scope and no qualifier,
 * so any reuse of one repository instance has to come from whatever wraps this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvvalioRepositoryImpl_Factory implements Factory<EvvalioRepositoryImpl> {
  /**
   * Source of the remote API client; like every field here it is set once in the constructor and
   * read only inside get().
   */
  private final Provider<EvvalioRemoteApi> remoteApiProvider;

  /**
   * If the Session binding is scoped, every repository built here sees the same session; if it is
   * unscoped, each get() receives its own.
   */
  private final Provider<Session> sessionProvider;

  /**
   * Mapper for card authorization requests, passed third; Google Pay authorization has its own
   * mapper, passed fourth.
   */
  private final Provider<AuthorizationRequestMapper> authorizationRequestMapperProvider;

  private final Provider<AuthorizeGooglePayRequestMapper> authorizeGooglePayRequestMapperProvider;

  /**
   * Despite the field name, this provider yields an AuthorizeDetailsDataMapper, and it fills the
   * fifth constructor slot.
   */
  private final Provider<AuthorizeDetailsDataMapper> authorizePaymentDataMapperProvider;

  /**
   * Holds a converter type although the field name says mapper; it fills the sixth slot, right
   * after the details mapper.
   */
  private final Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonMapperProvider;

  /**
   * Converter for the response of the three-DS parameters fetch, passed seventh; the
   * ThreeDSParamsMapper is a separate provider passed seventeenth.
   */
  private final Provider<FetchThreeDSParamsResponseConverter> fetchThreeDSParamsResponseConverterProvider;

  private final Provider<PaymentPageDetailsDataMapper> pageDetailsDataMapperProvider;

  /**
   * Page request mapper, ninth argument, directly after the page details mapper.
   */
  private final Provider<PaymentPageRequestDataMapper> pageRequestMapperProvider;

  /**
   * Cache data source, passed tenth, between the page request mapper and the Google Pay response
   * converter.
   */
  private final Provider<EvvalioCacheDataSource> evvalioCacheDataSourceProvider;

  private final Provider<EvvalioGooglePayResponseConverter> evvalioGooglePayResponseConverterProvider;

  private final Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider;

  /**
   * General response converter, passed thirteenth and kept apart from the authorize, three-DS
   * params, Google Pay and status converters also injected here.
   */
  private final Provider<EvvalioResponseConverter> evvalioResponseConverterProvider;

  private final Provider<PaymentStatusMapper> paymentStatusMapperProvider;

  private final Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider;

  private final Provider<StatusRequestMapper> statusRequestMapperProvider;

  private final Provider<ThreeDSParamsMapper> threeDSParamsMapperProvider;

  /**
   * A different type from EvvalioRequestSignatureGenerator. Both are passed, the Evvalio one twelfth
   * and this one eighteenth.
   */
  private final Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider;

  /**
   * Cards repository, one of two domain-layer dependencies alongside Session; everything else
   * comes from the data layer.
   */
  private final Provider<CardsRepository> cardsRepositoryProvider;

  /**
   * Status response converter, last in every parameter list, while the status request mapper is
   * passed sixteenth.
   */
  private final Provider<StatusResponseConverter> statusResponseConverterProvider;

  /**
   * Stores the providers without calling any of them, so building the factory never builds a
   * dependency. No null check is made, so a null provider surfaces only as a NullPointerException
   * when get() runs.
   */
  public EvvalioRepositoryImpl_Factory(Provider<EvvalioRemoteApi> remoteApiProvider,
      Provider<Session> sessionProvider,
      Provider<AuthorizationRequestMapper> authorizationRequestMapperProvider,
      Provider<AuthorizeGooglePayRequestMapper> authorizeGooglePayRequestMapperProvider,
      Provider<AuthorizeDetailsDataMapper> authorizePaymentDataMapperProvider,
      Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonMapperProvider,
      Provider<FetchThreeDSParamsResponseConverter> fetchThreeDSParamsResponseConverterProvider,
      Provider<PaymentPageDetailsDataMapper> pageDetailsDataMapperProvider,
      Provider<PaymentPageRequestDataMapper> pageRequestMapperProvider,
      Provider<EvvalioCacheDataSource> evvalioCacheDataSourceProvider,
      Provider<EvvalioGooglePayResponseConverter> evvalioGooglePayResponseConverterProvider,
      Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider,
      Provider<EvvalioResponseConverter> evvalioResponseConverterProvider,
      Provider<PaymentStatusMapper> paymentStatusMapperProvider,
      Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider,
      Provider<StatusRequestMapper> statusRequestMapperProvider,
      Provider<ThreeDSParamsMapper> threeDSParamsMapperProvider,
      Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<StatusResponseConverter> statusResponseConverterProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.sessionProvider = sessionProvider;
    this.authorizationRequestMapperProvider = authorizationRequestMapperProvider;
    this.authorizeGooglePayRequestMapperProvider = authorizeGooglePayRequestMapperProvider;
    this.authorizePaymentDataMapperProvider = authorizePaymentDataMapperProvider;
    this.authorizeResponseJsonMapperProvider = authorizeResponseJsonMapperProvider;
    this.fetchThreeDSParamsResponseConverterProvider = fetchThreeDSParamsResponseConverterProvider;
    this.pageDetailsDataMapperProvider = pageDetailsDataMapperProvider;
    this.pageRequestMapperProvider = pageRequestMapperProvider;
    this.evvalioCacheDataSourceProvider = evvalioCacheDataSourceProvider;
    this.evvalioGooglePayResponseConverterProvider = evvalioGooglePayResponseConverterProvider;
    this.evvalioRequestSignatureGeneratorProvider = evvalioRequestSignatureGeneratorProvider;
    this.evvalioResponseConverterProvider = evvalioResponseConverterProvider;
    this.paymentStatusMapperProvider = paymentStatusMapperProvider;
    this.secure3dsRequestDataMapperProvider = secure3dsRequestDataMapperProvider;
    this.statusRequestMapperProvider = statusRequestMapperProvider;
    this.threeDSParamsMapperProvider = threeDSParamsMapperProvider;
    this.threeDSRequestSignatureGeneratorProvider = threeDSRequestSignatureGeneratorProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.statusResponseConverterProvider = statusResponseConverterProvider;
  }

  /**
   * Called each time a repository is needed; it holds no cache, so two calls give two distinct
   * repositories.
   */
  @Override
  public EvvalioRepositoryImpl get() {
    // Java evaluates the arguments left to right, so providers are asked in declaration order,
    // from the remote API to the status response converter. If any provider throws, the values
    // already obtained are dropped and no repository is made.
    return newInstance(remoteApiProvider.get(), sessionProvider.get(), authorizationRequestMapperProvider.get(), authorizeGooglePayRequestMapperProvider.get(), authorizePaymentDataMapperProvider.get(), authorizeResponseJsonMapperProvider.get(), fetchThreeDSParamsResponseConverterProvider.get(), pageDetailsDataMapperProvider.get(), pageRequestMapperProvider.get(), evvalioCacheDataSourceProvider.get(), evvalioGooglePayResponseConverterProvider.get(), evvalioRequestSignatureGeneratorProvider.get(), evvalioResponseConverterProvider.get(), paymentStatusMapperProvider.get(), secure3dsRequestDataMapperProvider.get(), statusRequestMapperProvider.get(), threeDSParamsMapperProvider.get(), threeDSRequestSignatureGeneratorProvider.get(), cardsRepositoryProvider.get(), statusResponseConverterProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. Unlike the no-argument
   * factories, which hand back one shared instance, this one carries provider state, so each call
   * returns a distinct factory.
   */
  public static EvvalioRepositoryImpl_Factory create(Provider<EvvalioRemoteApi> remoteApiProvider,
      Provider<Session> sessionProvider,
      Provider<AuthorizationRequestMapper> authorizationRequestMapperProvider,
      Provider<AuthorizeGooglePayRequestMapper> authorizeGooglePayRequestMapperProvider,
      Provider<AuthorizeDetailsDataMapper> authorizePaymentDataMapperProvider,
      Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonMapperProvider,
      Provider<FetchThreeDSParamsResponseConverter> fetchThreeDSParamsResponseConverterProvider,
      Provider<PaymentPageDetailsDataMapper> pageDetailsDataMapperProvider,
      Provider<PaymentPageRequestDataMapper> pageRequestMapperProvider,
      Provider<EvvalioCacheDataSource> evvalioCacheDataSourceProvider,
      Provider<EvvalioGooglePayResponseConverter> evvalioGooglePayResponseConverterProvider,
      Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider,
      Provider<EvvalioResponseConverter> evvalioResponseConverterProvider,
      Provider<PaymentStatusMapper> paymentStatusMapperProvider,
      Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider,
      Provider<StatusRequestMapper> statusRequestMapperProvider,
      Provider<ThreeDSParamsMapper> threeDSParamsMapperProvider,
      Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<StatusResponseConverter> statusResponseConverterProvider) {
    return new EvvalioRepositoryImpl_Factory(remoteApiProvider, sessionProvider, authorizationRequestMapperProvider, authorizeGooglePayRequestMapperProvider, authorizePaymentDataMapperProvider, authorizeResponseJsonMapperProvider, fetchThreeDSParamsResponseConverterProvider, pageDetailsDataMapperProvider, pageRequestMapperProvider, evvalioCacheDataSourceProvider, evvalioGooglePayResponseConverterProvider, evvalioRequestSignatureGeneratorProvider, evvalioResponseConverterProvider, paymentStatusMapperProvider, secure3dsRequestDataMapperProvider, statusRequestMapperProvider, threeDSParamsMapperProvider, threeDSRequestSignatureGeneratorProvider, cardsRepositoryProvider, statusResponseConverterProvider);
  }

  /**
   * Parameter order is fixed by the EvvalioRepositoryImpl constructor. All twenty types are
   * distinct, so a reordering fails to compile instead of silently miswiring. Parameter names come
   * from the field names, not the types, and values are passed on unchecked.
   */
  public static EvvalioRepositoryImpl newInstance(EvvalioRemoteApi remoteApi, Session session,
      AuthorizationRequestMapper authorizationRequestMapper,
      AuthorizeGooglePayRequestMapper authorizeGooglePayRequestMapper,
      AuthorizeDetailsDataMapper authorizePaymentDataMapper,
      AuthorizeResponseJsonConverter authorizeResponseJsonMapper,
      FetchThreeDSParamsResponseConverter fetchThreeDSParamsResponseConverter,
      PaymentPageDetailsDataMapper pageDetailsDataMapper,
      PaymentPageRequestDataMapper pageRequestMapper, EvvalioCacheDataSource evvalioCacheDataSource,
      EvvalioGooglePayResponseConverter evvalioGooglePayResponseConverter,
      EvvalioRequestSignatureGenerator evvalioRequestSignatureGenerator,
      EvvalioResponseConverter evvalioResponseConverter, PaymentStatusMapper paymentStatusMapper,
      Secure3dsRequestDataMapper secure3dsRequestDataMapper,
      StatusRequestMapper statusRequestMapper, ThreeDSParamsMapper threeDSParamsMapper,
      ThreeDSRequestSignatureGenerator threeDSRequestSignatureGenerator,
      CardsRepository cardsRepository, StatusResponseConverter statusResponseConverter) {
    return new EvvalioRepositoryImpl(remoteApi, session, authorizationRequestMapper, authorizeGooglePayRequestMapper, authorizePaymentDataMapper, authorizeResponseJsonMapper, fetchThreeDSParamsResponseConverter, pageDetailsDataMapper, pageRequestMapper, evvalioCacheDataSource, evvalioGooglePayResponseConverter, evvalioRequestSignatureGenerator, evvalioResponseConverter, paymentStatusMapper, secure3dsRequestDataMapper, statusRequestMapper, threeDSParamsMapper, threeDSRequestSignatureGenerator, cardsRepository, statusResponseConverter);
  }
}
