/*
 * Builds the object graph for the SDK's payment screens from five runtime values the caller
 * supplies: a context, a session, a network config, error analytics and a result callback. A
 * static factory checks these values for null and hands them, together with new module instances,
 * to a private component implementation. That implementation wires every provider once, inside
 * initialize. Providers wrapped with DoubleCheck give out one shared instance per component, for
 * example Retrofit, the repositories, the logger and the navigation streams, while unwrapped ones
 * build a new object on each get. The accessor methods expose some of these shared objects, plus a
 * view model factory backed by a map from class to provider for six screens.
 */
package co.evvalio.android_sdk.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLPaymentResultMapper_Factory;
import co.evvalio.android_sdk.PBLStatusResultMapper_Factory;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsRepositoryImpl;
import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsRepositoryImpl_Factory;
import co.evvalio.android_sdk.core.analytics.di.AnalyticsModule;
import co.evvalio.android_sdk.core.analytics.di.AnalyticsModule_ProvideTrackerFactory;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase_Factory;
import co.evvalio.android_sdk.data.cards.CardsRepositoryImpl;
import co.evvalio.android_sdk.data.cards.CardsRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.cards.mapper.CachedCardTokenMapper_Factory;
import co.evvalio.android_sdk.data.common.encoder.StringEncoder_Factory;
import co.evvalio.android_sdk.data.common.remote.adapter.ErrorsCallAdapterFactory;
import co.evvalio.android_sdk.data.common.remote.adapter.ErrorsCallAdapterFactory_Factory;
import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper;
import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl;
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.google_pay.mapper.CountryCodeMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper;
import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder_Factory;
import co.evvalio.android_sdk.data.instant_bank_transfer.InstantBankTransferRepositoryImpl;
import co.evvalio.android_sdk.data.instant_bank_transfer.InstantBankTransferRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.instant_bank_transfer.mapper.InstantBankTransferMapper;
import co.evvalio.android_sdk.data.instant_bank_transfer.mapper.InstantBankTransferMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.EvvalioRepositoryImpl;
import co.evvalio.android_sdk.data.evvalio.EvvalioRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.evvalio.cache.EvvalioCacheDataSource;
import co.evvalio.android_sdk.data.evvalio.cache.EvvalioCacheDataSource_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizationRequestMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizationRequestMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeDetailsDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeGooglePayRequestMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizePaymentDetailsDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageDetailsDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentStatusMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.StatusRequestMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.ThreeDSParamsMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.converter.FetchThreeDSParamsResponseConverter_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioGooglePayResponseConverter_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioResponseConverter_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.converter.StatusResponseConverter_Factory;
import co.evvalio.android_sdk.data.three_ds.ThreeDSRepositoryImpl;
import co.evvalio.android_sdk.data.three_ds.ThreeDSRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager;
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthParamsMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthenticationRequestMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSProcessResponseMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningDataMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningRequestDataMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.WarningVerificationResultDataMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ChallengeResultConverter_Factory;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSCallbackRequestConverter;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSCallbackRequestConverter_Factory;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSProcessResponseConverter_Factory;
import co.evvalio.android_sdk.di.module.data.NetworkModule;
import co.evvalio.android_sdk.di.module.data.NetworkModule_ProvideOkHttpClientFactory;
import co.evvalio.android_sdk.di.module.data.NetworkModule_ProvideRetrofitFactory;
import co.evvalio.android_sdk.di.module.data.NetworkModule_ProvidesLoggingInterceptorFactory;
import co.evvalio.android_sdk.di.module.data.EvvalioRemoteBindingModule;
import co.evvalio.android_sdk.di.module.data.EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory;
import co.evvalio.android_sdk.di.module.data.EvvalioRemoteBindingModule_ProvidesRemoteApiFactory;
import co.evvalio.android_sdk.di.viewmodel.ViewModelFactory;
import co.evvalio.android_sdk.domain.common.NetworkConfig;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper_Factory;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;
import co.evvalio.android_sdk.domain.credit_card.usecase.DeleteCardTokenUseCase;
import co.evvalio.android_sdk.domain.credit_card.usecase.DeleteCardTokenUseCase_Factory;
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase_Factory;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase_Factory;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase_Factory;
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase_Factory;
import co.evvalio.android_sdk.domain.instant_bank_transfer.usecase.InitiateInstantBankTransferUseCase;
import co.evvalio.android_sdk.domain.instant_bank_transfer.usecase.InitiateInstantBankTransferUseCase_Factory;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase_Factory;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase_Factory;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase_Factory;
import co.evvalio.android_sdk.domain.three_ds.mapper.ThreeDSResultMapper_Factory;
import co.evvalio.android_sdk.domain.three_ds.usecase.ClearSDKUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase_Factory;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase_Factory;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyWarningsUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyWarningsUseCase_Factory;
import co.evvalio.android_sdk.logger.LogcatLogger_Factory;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.cvv.CvvViewModel;
import co.evvalio.android_sdk.presentation.cvv.CvvViewModel_Factory;
import co.evvalio.android_sdk.presentation.google_pay.GooglePayButtonViewModel;
import co.evvalio.android_sdk.presentation.google_pay.GooglePayButtonViewModel_Factory;
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalytics;
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalytics_Factory;
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter_Factory;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.InstantBankTransferViewModel;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.InstantBankTransferViewModel_Factory;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalytics;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalytics_Factory;
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher;
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector;
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultStream;
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultStream_Factory;
import co.evvalio.android_sdk.presentation.navigation.impl.NavEventsStream;
import co.evvalio.android_sdk.presentation.navigation.impl.NavEventsStream_Factory;
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardViewModel;
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardViewModel_Factory;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics_Factory;
import co.evvalio.android_sdk.presentation.payment_method.PaymentMethodViewModel;
import co.evvalio.android_sdk.presentation.payment_method.PaymentMethodViewModel_Factory;
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalytics;
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalytics_Factory;
import co.evvalio.android_sdk.presentation.payment_method.mapper.PaymentMethodCardMapper;
import co.evvalio.android_sdk.presentation.payment_method.mapper.PaymentMethodCardMapper_Factory;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator_Factory;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper_Factory;
import co.evvalio.android_sdk.presentation.three_ds.mock.MockThreeDSViewModel;
import co.evvalio.android_sdk.presentation.three_ds.mock.MockThreeDSViewModel_Factory;
import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate_Factory;
import co.evvalio.android_sdk.ui.cvv.CvvConverter;
import co.evvalio.android_sdk.ui.cvv.CvvConverter_Factory;
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter;
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter_Factory;
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodConverter;
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodConverter_Factory;
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreenUiStateConverter_Factory;
import co.evvalio.android_sdk.ui.uikit.input.CardFormater_Factory;
import co.evvalio.android_sdk.ui.uikit.input.CardValidator;
import co.evvalio.android_sdk.ui.uikit.input.CardValidator_Factory;
import co.evvalio.android_sdk.utils.DateFormatter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.matomo.sdk.Tracker;

import retrofit2.Retrofit;

/**
 * The outer class holds no state and its constructor is private, so a component can only be
 * obtained through factory(). Every create call on that factory builds a separate graph, so
 * per-component single instances are never shared between two components.
 */
@DaggerGenerated
public final class DaggerEvvalioScreenComponent {
  private DaggerEvvalioScreenComponent() {
  }

  /**
   * Returns a new Factory on each call; Factory has no fields, so every instance behaves the same.
   */
  public static EvvalioScreenComponent.CompanionFactory factory() {
    return new Factory();
  }

  /**
   * Creates the three module objects itself, so a caller supplies only the five runtime values and
   * never sees the modules.
   */
  private static final class Factory implements EvvalioScreenComponent.CompanionFactory {
    @Override
    public EvvalioScreenComponent create(Context context, Session session, NetworkConfig config,
        ErrorAnalytics analytics, EvvalioSDKResultCallback callback) {
      // All five arguments are checked before any wiring starts, so a null argument fails here
      // with a NullPointerException instead of surfacing later inside some provider's get.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(session);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(analytics);
      Preconditions.checkNotNull(callback);
      // Every create call makes new NetworkModule, EvvalioRemoteBindingModule and AnalyticsModule
      // instances, so module state is never carried from one component into another.
      return new EvvalioScreenComponentImpl(new NetworkModule(), new EvvalioRemoteBindingModule(), new AnalyticsModule(), context, session, config, analytics, callback);
    }
  }

  /**
   * Every provider field below is assigned only inside initialize and nothing reassigns it
   * afterwards, so once the constructor returns the wiring stays fixed for the life of the
   * component.
   */
  private static final class EvvalioScreenComponentImpl implements EvvalioScreenComponent {
    private final EvvalioScreenComponentImpl evvalioScreenComponentImpl = this;

    /**
     * Kept as a plain field as well as wrapped in errorAnalyticsProvider, so getErrorAnalytics
     * returns the caller's object directly while injected consumers receive the same object
     * through the provider.
     */
    private final ErrorAnalytics errorAnalytics;

    /**
     * Same arrangement as errorAnalytics: getResultCallback returns this field, and
     * resultCallbackProvider hands the identical object to the view models.
     */
    private final EvvalioSDKResultCallback resultCallback;

    /**
     * Wraps the context exactly as it was passed to create; the code does not convert it to
     * another context before the Google Pay repository, the card and 3DS repositories and the
     * tracker receive it.
     */
    private Provider<Context> appContextProvider;

    private Provider<Session> sessionProvider;

    private Provider<NetworkConfig> networkConfigProvider;

    /**
     * One client per component, built with the logging interceptor; because Retrofit is also
     * wrapped, every remote API created from it uses this same client.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<EvvalioRemoteApi> providesRemoteApiProvider;

    private Provider<CardsRepositoryImpl> cardsRepositoryImplProvider;

    private Provider<EvvalioRepositoryImpl> evvalioRepositoryImplProvider;

    /**
     * Interface-typed, single-instance view of EvvalioRepositoryImpl; every use case that needs
     * the evvalio repository takes this provider.
     */
    private Provider<EvvalioRepository> bindEvvalioRepositoryProvider;

    private Provider<ErrorAnalytics> errorAnalyticsProvider;

    private Provider<EvvalioCacheDataSource> evvalioCacheDataSourceProvider;

    /**
     * Wrapped, so the TransactionManager injected into the 3DS repository is the same object that
     * getTransactionManager returns.
     */
    private Provider<TransactionManager> transactionManagerProvider;

    private Provider<GooglePayRepositoryImpl> googlePayRepositoryImplProvider;

    private Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider;

    private Provider<Logger> bindsLoggerProvider;

    private Provider<GooglePayRepository> bindGooglePayRepositoryProvider;

    private Provider<EvvalioSDKResultCallback> resultCallbackProvider;

    private Provider<ThreeDSRepositoryImpl> threeDSRepositoryImplProvider;

    /**
     * Interface-typed, single-instance view of CardsRepositoryImpl, shared by the evvalio
     * repository and by the use cases for payment details, challenges, authorization and card
     * token deletion.
     */
    private Provider<CardsRepository> bindCardRepositoryProvider;

    private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

    private Provider<PayByCardAnalytics> payByCardAnalyticsProvider;

    private Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider;

    private Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

    /**
     * Unwrapped, so every view model that takes the coordinator gets its own coordinator instance,
     * even though all of them share the navigation stream and logger inside it.
     */
    private Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider;

    private Provider<VerifyWarningsUseCase> verifyWarningsUseCaseProvider;

    private Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider;

    private Provider<PaymentMethodCardMapper> paymentMethodCardMapperProvider;

    private Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

    private Provider<PayByCardConverter> payByCardConverterProvider;

    private Provider<CardValidator> cardValidatorProvider;

    private Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider;

    private Provider<PaymentMethodConverter> paymentMethodConverterProvider;

    private Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider;

    private Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider;

    private Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider;

    private Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider;

    private Provider<PBLPaymentResultMapper> pBLPaymentResultMapperProvider;

    private Provider<PaymentMethodAnalytics> paymentMethodAnalyticsProvider;

    private Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

    private Provider<PayByCardViewModel> payByCardViewModelProvider;

    private Provider<MockThreeDSViewModel> mockThreeDSViewModelProvider;

    private Provider<EvvalioGooglePayAnalytics> evvalioGooglePayAnalyticsProvider;

    private Provider<GooglePayButtonViewModel> googlePayButtonViewModelProvider;

    private Provider<InstantBankTransferMapper> instantBankTransferMapperProvider;

    /**
     * One Retrofit per component; the evvalio and 3DS remote API providers both read it, so it
     * must be assigned in initialize before either of them.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Evvalio3dsRemoteApi> provideThreeDSRemoteApiProvider;

    private Provider<ThreeDSCallbackRequestConverter> threeDSCallbackRequestConverterProvider;

    private Provider<ThreeDSWarningRequestDataMapper> threeDSWarningRequestDataMapperProvider;

    private Provider<InstantBankTransferRepositoryImpl> instantBankTransferRepositoryImplProvider;

    private Provider<InitiateInstantBankTransferUseCase> initiateInstantBankTransferUseCaseProvider;

    private Provider<InstantBankTransferAnalytics> instantBankTransferAnalyticsProvider;

    private Provider<InstantBankTransferViewModel> instantBankTransferViewModelProvider;

    private Provider<NavEventsStream> navEventsStreamProvider;

    private Provider<LaunchResultStream> launchResultStreamProvider;

    private Provider<CvvConverter> cvvConverterProvider;

    private Provider<DeleteCardTokenUseCase> deleteCardTokenUseCaseProvider;

    private Provider<CvvViewModel> cvvViewModelProvider;

    private Provider<Interceptor> providesLoggingInterceptorProvider;

    private Provider<MatomoAnalyticsRepositoryImpl> matomoAnalyticsRepositoryImplProvider;

    private Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider;

    private Provider<ErrorsCallAdapterFactory> errorsCallAdapterFactoryProvider;

    private Provider<NetworkExceptionMapper> networkExceptionMapperProvider;

    private Provider<AuthorizationRequestMapper> authorizationRequestMapperProvider;

    private Provider<AuthorizeDetailsDataMapper> authorizeDetailsDataMapperProvider;

    private Provider<PaymentPageDetailsDataMapper> paymentPageDetailsDataMapperProvider;

    private Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider;

    /**
     * One analytics tracker per component, built from the context; every analytics repository
     * instance uses it.
     */
    private Provider<Tracker> provideTrackerProvider;

    /**
     * The two plain fields are set before initialize runs. initialize receives the same values
     * again and wraps them in providers, so direct accessors and injected consumers see the same
     * objects.
     */
    private EvvalioScreenComponentImpl(NetworkModule networkModuleParam,
        EvvalioRemoteBindingModule evvalioRemoteBindingModuleParam,
        AnalyticsModule analyticsModuleParam, Context context, Session sessionParam,
        NetworkConfig networkConfigParam, ErrorAnalytics errorAnalytics,
        EvvalioSDKResultCallback resultCallback) {
      this.errorAnalytics = errorAnalytics;
      this.resultCallback = resultCallback;
      // The modules and the five runtime values are passed straight through. They are not stored
      // as fields, so only the providers built from them keep them reachable.
      initialize(networkModuleParam, evvalioRemoteBindingModuleParam, analyticsModuleParam, context, sessionParam, networkConfigParam, errorAnalytics, resultCallback);

    }

    /**
     * Order is essential here: each factory call captures the provider fields it is given at that
     * moment, so a field must be assigned before any line that passes it on, or the consumer would
     * hold null. For example, networkConfigProvider is set near the top because Retrofit and the
     * Google Pay mapper read it later. Wrapping a provider in DoubleCheck makes it build once per
     * component and cache the result; unwrapped providers build anew on every get.
     */
    private void initialize(final NetworkModule networkModuleParam,
        final EvvalioRemoteBindingModule evvalioRemoteBindingModuleParam,
        final AnalyticsModule analyticsModuleParam, final Context context,
        final Session sessionParam, final NetworkConfig networkConfigParam,
        final ErrorAnalytics errorAnalytics, final EvvalioSDKResultCallback resultCallback) {
      // The same NavEventsStream reaches the challenge coordinator, the payment method,
      // pay-by-card and CVV view models, and getNavEventsCollector, so the collector handed out is
      // the very object those consumers were built with.
      this.navEventsStreamProvider = DoubleCheck.provider(NavEventsStream_Factory.create());
      // Shared between the payment method view model and getLaunchResultPublisher, so both refer
      // to one stream per component.
      this.launchResultStreamProvider = DoubleCheck.provider(LaunchResultStream_Factory.create());
      // Unwrapped: each get builds a new PaymentMethodConverter with its own amount converter
      // delegate.
      this.paymentMethodConverterProvider = PaymentMethodConverter_Factory.create(AmountConverterDelegate_Factory.create());
      // InstanceFactory only holds the given config; every get returns that same object, so
      // nothing is copied or rebuilt per consumer.
      this.networkConfigProvider = InstanceFactory.create(networkConfigParam);
      // The raw cast lets the LogcatLogger factory serve as the Logger provider. Because it is
      // wrapped, getLogger and every consumer share one logger, and it has to be assigned before
      // the interceptor that depends on it.
      this.bindsLoggerProvider = DoubleCheck.provider((Provider) LogcatLogger_Factory.create());
      // Depends on the logger, so it comes after bindsLoggerProvider; wrapping it means the OkHttp
      // client gets one interceptor instance.
      this.providesLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModuleParam, bindsLoggerProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, providesLoggingInterceptorProvider));
      // Assigned before the exception mapper and the repositories, which all read the session
      // through this provider.
      this.sessionProvider = InstanceFactory.create(sessionParam);
      // The mapper and the call adapter factory on the next line are both unwrapped. Their only
      // consumer is the wrapped Retrofit provider, so in practice each is built once per
      // component, when Retrofit is first requested.
      this.networkExceptionMapperProvider = NetworkExceptionMapper_Factory.create(sessionProvider);
      this.errorsCallAdapterFactoryProvider = ErrorsCallAdapterFactory_Factory.create(networkExceptionMapperProvider);
      // Retrofit depends on the network config, on the OkHttp client that carries the logging
      // interceptor, and on the error call adapter factory, which in turn needs the session-aware
      // exception mapper. Both remote APIs come from this one provider, so a change here affects
      // the evvalio and the 3DS calls alike.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, networkConfigProvider, provideOkHttpClientProvider, errorsCallAdapterFactoryProvider));
      // Unwrapped: each get asks the module for an evvalio API built from the single Retrofit. Its
      // consumers are the evvalio, 3DS and instant bank transfer repositories.
      this.providesRemoteApiProvider = EvvalioRemoteBindingModule_ProvidesRemoteApiFactory.create(evvalioRemoteBindingModuleParam, provideRetrofitProvider);
      // Each date-dependent mapper in this method gets its own DateFormatter factory; since those
      // factories are unscoped, no formatter instance is shared between them.
      this.authorizationRequestMapperProvider = AuthorizationRequestMapper_Factory.create(DateFormatter_Factory.create());
      this.authorizeDetailsDataMapperProvider = AuthorizeDetailsDataMapper_Factory.create(AuthorizePaymentDetailsDataMapper_Factory.create());
      this.paymentPageDetailsDataMapperProvider = PaymentPageDetailsDataMapper_Factory.create(DateFormatter_Factory.create());
      // Wrapped, so a single cache data source exists per component and the evvalio repository
      // always reads and writes that one cache.
      this.evvalioCacheDataSourceProvider = DoubleCheck.provider(EvvalioCacheDataSource_Factory.create());
      // The evvalio signature generator is unwrapped and has its own string encoder. It is read by
      // the evvalio repository, the 3DS repository and the instant bank transfer repository.
      this.evvalioRequestSignatureGeneratorProvider = EvvalioRequestSignatureGenerator_Factory.create(StringEncoder_Factory.create());
      // Built the same way as the evvalio generator but as a separate type; the evvalio and 3DS
      // repositories both take it.
      this.threeDSRequestSignatureGeneratorProvider = ThreeDSRequestSignatureGenerator_Factory.create(StringEncoder_Factory.create());
      this.appContextProvider = InstanceFactory.create(context);
      // Unwrapped by itself; it is read only when bindCardRepositoryProvider is built on the next
      // line, which fixes it to one instance.
      this.cardsRepositoryImplProvider = CardsRepositoryImpl_Factory.create(appContextProvider, CachedCardTokenMapper_Factory.create());
      // The raw cast lets a provider of the implementation serve as a provider of the
      // CardsRepository interface. DoubleCheck then turns it into one shared instance per
      // component.
      this.bindCardRepositoryProvider = DoubleCheck.provider((Provider) cardsRepositoryImplProvider);
      // The evvalio repository takes bindCardRepositoryProvider, not cardsRepositoryImplProvider.
      // Every consumer of the card repository goes through that wrapped provider, and
      // cardsRepositoryImplProvider is read only to build it. New consumers should use the wrapped
      // one so they draw from the same provider as the rest.
      this.evvalioRepositoryImplProvider = EvvalioRepositoryImpl_Factory.create(providesRemoteApiProvider, sessionProvider, authorizationRequestMapperProvider, AuthorizeGooglePayRequestMapper_Factory.create(), authorizeDetailsDataMapperProvider, AuthorizeResponseJsonConverter_Factory.create(), FetchThreeDSParamsResponseConverter_Factory.create(), paymentPageDetailsDataMapperProvider, PaymentPageRequestDataMapper_Factory.create(), evvalioCacheDataSourceProvider, EvvalioGooglePayResponseConverter_Factory.create(), evvalioRequestSignatureGeneratorProvider, EvvalioResponseConverter_Factory.create(), PaymentStatusMapper_Factory.create(), Secure3dsRequestDataMapper_Factory.create(), StatusRequestMapper_Factory.create(), ThreeDSParamsMapper_Factory.create(), threeDSRequestSignatureGeneratorProvider, bindCardRepositoryProvider, StatusResponseConverter_Factory.create());
      // Same pattern as the card repository: evvalioRepositoryImplProvider is read only here, and
      // every use case takes bindEvvalioRepositoryProvider.
      this.bindEvvalioRepositoryProvider = DoubleCheck.provider((Provider) evvalioRepositoryImplProvider);
      // Wrapped here after the evvalio repository because none of the repositories above take
      // error analytics; only use cases and view models from this point on read it.
      this.errorAnalyticsProvider = InstanceFactory.create(errorAnalytics);
      // Unwrapped use case combining both single repositories with session, error analytics and
      // logger; the payment method and Google Pay button view models each get a fresh one.
      this.getPaymentDetailsUseCaseProvider = GetPaymentDetailsUseCase_Factory.create(bindEvvalioRepositoryProvider, bindCardRepositoryProvider, sessionProvider, errorAnalyticsProvider, bindsLoggerProvider);
      // The Google Pay request mapper reads the network config, so networkConfigProvider must
      // already be set. It also has its own country code mapper and config builder.
      this.googlePayRequestDataMapperProvider = GooglePayRequestDataMapper_Factory.create(CountryCodeMapper_Factory.create(), GooglePayConfigBuilder_Factory.create(), networkConfigProvider);
      // Takes a separate GooglePayConfigBuilder from the one inside the request mapper, because
      // unscoped factories give each consumer a new builder.
      this.googlePayRepositoryImplProvider = GooglePayRepositoryImpl_Factory.create(appContextProvider, googlePayRequestDataMapperProvider, networkConfigProvider, bindsLoggerProvider, GooglePayConfigBuilder_Factory.create());
      // Raw cast plus DoubleCheck give one GooglePayRepository per component. The availability,
      // allowed methods and payment request use cases below all draw from it.
      this.bindGooglePayRepositoryProvider = DoubleCheck.provider((Provider) googlePayRepositoryImplProvider);
      this.canUseGooglePayUseCaseProvider = CanUseGooglePayUseCase_Factory.create(bindGooglePayRepositoryProvider);
      this.getAllowedPaymentMethodsUseCaseProvider = GetAllowedPaymentMethodsUseCase_Factory.create(bindGooglePayRepositoryProvider);
      // Unlike the two use cases above, this one also takes error analytics and the logger.
      this.requestGooglePayPaymentUseCaseProvider = RequestGooglePayPaymentUseCase_Factory.create(bindGooglePayRepositoryProvider, errorAnalyticsProvider, bindsLoggerProvider);
      this.paymentMethodCardMapperProvider = PaymentMethodCardMapper_Factory.create(DateFormatter_Factory.create());
      // Google Pay authorization goes through the evvalio repository, not the Google Pay
      // repository: the Google Pay side supplies the payment data and the evvalio side authorizes
      // it.
      this.authorizeGooglePayUseCaseProvider = AuthorizeGooglePayUseCase_Factory.create(bindEvvalioRepositoryProvider, errorAnalyticsProvider, bindsLoggerProvider);
      // Unwrapped; the challenge coordinator and five view models each receive their own use case
      // over the shared evvalio repository.
      this.getPaymentStatusUseCaseProvider = GetPaymentStatusUseCase_Factory.create(bindEvvalioRepositoryProvider, errorAnalyticsProvider);
      // This is built from the same Retrofit provider as providesRemoteApiProvider, so 3DS calls
      // share the base configuration, client and error adapter with the other evvalio calls.
      this.provideThreeDSRemoteApiProvider = EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory.create(evvalioRemoteBindingModuleParam, provideRetrofitProvider);
      // Depends on the logger only; wrapping it keeps the one instance that getTransactionManager
      // and the 3DS repository share.
      this.transactionManagerProvider = DoubleCheck.provider(TransactionManager_Factory.create(bindsLoggerProvider));
      // The callback request converter wraps a challenge result converter; the 3DS repository
      // receives it through this provider.
      this.threeDSCallbackRequestConverterProvider = ThreeDSCallbackRequestConverter_Factory.create(ChallengeResultConverter_Factory.create());
      this.threeDSWarningRequestDataMapperProvider = ThreeDSWarningRequestDataMapper_Factory.create(ThreeDSWarningDataMapper_Factory.create());
      // Wrapped, so one 3DS repository holds the transaction manager and both remote APIs for the
      // whole component. It must be assigned before the challenge, verification and authorization
      // use cases that read it.
      this.threeDSRepositoryImplProvider = DoubleCheck.provider(ThreeDSRepositoryImpl_Factory.create(provideThreeDSRemoteApiProvider, providesRemoteApiProvider, transactionManagerProvider, appContextProvider, ThreeDSAuthParamsMapper_Factory.create(), ThreeDSAuthenticationRequestMapper_Factory.create(), sessionProvider, threeDSRequestSignatureGeneratorProvider, ThreeDSProcessResponseConverter_Factory.create(), ThreeDSProcessResponseMapper_Factory.create(), threeDSCallbackRequestConverterProvider, AuthorizeResponseJsonConverter_Factory.create(), AuthorizePaymentDetailsDataMapper_Factory.create(), Secure3dsRequestDataMapper_Factory.create(), ThreeDSWarningDataMapper_Factory.create(), threeDSWarningRequestDataMapperProvider, WarningVerificationResultDataMapper_Factory.create(), evvalioRequestSignatureGeneratorProvider, bindsLoggerProvider));
      // The cast adapts the provider of the implementation to the interface type the use case
      // factory expects. Verification, authorization and getClearSDKUseCase use the same single
      // repository.
      this.processChallengeUseCaseProvider = ProcessChallengeUseCase_Factory.create((javax.inject.Provider) threeDSRepositoryImplProvider, bindCardRepositoryProvider, sessionProvider, errorAnalyticsProvider);
      // Depends on the context, so it comes after appContextProvider.
      this.provideTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideTrackerFactory.create(analyticsModuleParam, appContextProvider));
      // Unwrapped: each analytics use case built below receives a repository drawn from this
      // provider over the single tracker and logger.
      this.matomoAnalyticsRepositoryImplProvider = MatomoAnalyticsRepositoryImpl_Factory.create(provideTrackerProvider, bindsLoggerProvider);
      // This one unwrapped use case provider feeds the pay-by-card, payment method, Google Pay and
      // instant bank transfer analytics below.
      this.trackAnalyticsEventUseCaseProvider = TrackAnalyticsEventUseCase_Factory.create((javax.inject.Provider) matomoAnalyticsRepositoryImplProvider);
      this.payByCardAnalyticsProvider = PayByCardAnalytics_Factory.create(trackAnalyticsEventUseCaseProvider);
      // Needs the challenge and status use cases, the navigation stream and pay-by-card analytics,
      // so it must follow all of them.
      this.threeDSChallengeCoordinatorProvider = ThreeDSChallengeCoordinator_Factory.create(processChallengeUseCaseProvider, getPaymentStatusUseCaseProvider, (javax.inject.Provider) navEventsStreamProvider, bindsLoggerProvider, payByCardAnalyticsProvider);
      // Assigned before verifyRequireThreeDSUseCaseProvider, which takes this provider as a
      // dependency.
      this.verifyWarningsUseCaseProvider = VerifyWarningsUseCase_Factory.create((javax.inject.Provider) threeDSRepositoryImplProvider);
      // Combines the 3DS and evvalio repositories with the network config and the warnings use
      // case, so it comes after all of them.
      this.verifyRequireThreeDSUseCaseProvider = VerifyRequireThreeDSUseCase_Factory.create((javax.inject.Provider) threeDSRepositoryImplProvider, bindEvvalioRepositoryProvider, ThreeDSResultMapper_Factory.create(), networkConfigProvider, errorAnalyticsProvider, verifyWarningsUseCaseProvider, bindsLoggerProvider);
      // The PBL payment result mapper gets its own status result mapper. The view models also
      // receive a separate PBLStatusResultMapper directly.
      this.pBLPaymentResultMapperProvider = PBLPaymentResultMapper_Factory.create(PBLStatusResultMapper_Factory.create());
      // Assigned only now because the view models that follow are its first consumers.
      this.resultCallbackProvider = InstanceFactory.create(resultCallback);
      this.paymentMethodAnalyticsProvider = PaymentMethodAnalytics_Factory.create(trackAnalyticsEventUseCaseProvider);
      // Unwrapped: every get builds a new payment method view model with fresh use cases,
      // converters and coordinator, while the repositories, logger, streams, callback and error
      // analytics inside them stay shared.
      this.paymentMethodViewModelProvider = PaymentMethodViewModel_Factory.create(paymentMethodConverterProvider, getPaymentDetailsUseCaseProvider, canUseGooglePayUseCaseProvider, getAllowedPaymentMethodsUseCaseProvider, requestGooglePayPaymentUseCaseProvider, paymentMethodCardMapperProvider, authorizeGooglePayUseCaseProvider, GooglePayResultConverter_Factory.create(), getPaymentStatusUseCaseProvider, threeDSChallengeCoordinatorProvider, verifyRequireThreeDSUseCaseProvider, EvvalioResultMapper_Factory.create(), pBLPaymentResultMapperProvider, PBLStatusResultMapper_Factory.create(), MockThreeDSParamsMapper_Factory.create(), bindsLoggerProvider, (javax.inject.Provider) navEventsStreamProvider, (javax.inject.Provider) launchResultStreamProvider, resultCallbackProvider, paymentMethodAnalyticsProvider, payByCardAnalyticsProvider, errorAnalyticsProvider);
      this.payByCardConverterProvider = PayByCardConverter_Factory.create(AmountConverterDelegate_Factory.create());
      this.cardValidatorProvider = CardValidator_Factory.create(DateFormatter_Factory.create());
      // Authorization combines the evvalio, 3DS and card repositories with the verification use
      // case; the pay-by-card and CVV view models each get their own instance.
      this.authorizePaymentUseCaseProvider = AuthorizePaymentUseCase_Factory.create(bindEvvalioRepositoryProvider, verifyRequireThreeDSUseCaseProvider, (javax.inject.Provider) threeDSRepositoryImplProvider, bindCardRepositoryProvider, sessionProvider, errorAnalyticsProvider);
      // Takes its own card validator, formatter and converter; like the other view models it
      // shares the navigation stream and result callback with the rest of the component.
      this.payByCardViewModelProvider = PayByCardViewModel_Factory.create(payByCardConverterProvider, cardValidatorProvider, CardFormater_Factory.create(), authorizePaymentUseCaseProvider, EvvalioResultMapper_Factory.create(), pBLPaymentResultMapperProvider, PBLStatusResultMapper_Factory.create(), threeDSChallengeCoordinatorProvider, MockThreeDSParamsMapper_Factory.create(), bindsLoggerProvider, (javax.inject.Provider) navEventsStreamProvider, resultCallbackProvider, payByCardAnalyticsProvider, errorAnalyticsProvider);
      // The mock 3DS screen reuses the challenge and payment status use cases and the result
      // mappers, but takes no navigation stream and no analytics.
      this.mockThreeDSViewModelProvider = MockThreeDSViewModel_Factory.create(MockThreeDSScreenUiStateConverter_Factory.create(), processChallengeUseCaseProvider, getPaymentStatusUseCaseProvider, MockThreeDSParamsMapper_Factory.create(), EvvalioResultMapper_Factory.create(), pBLPaymentResultMapperProvider, PBLStatusResultMapper_Factory.create(), resultCallbackProvider, bindsLoggerProvider);
      this.evvalioGooglePayAnalyticsProvider = EvvalioGooglePayAnalytics_Factory.create(trackAnalyticsEventUseCaseProvider);
      // Covers the same Google Pay flow as the payment method view model but without the payment
      // method converter, navigation stream or result callback.
      this.googlePayButtonViewModelProvider = GooglePayButtonViewModel_Factory.create(getPaymentDetailsUseCaseProvider, requestGooglePayPaymentUseCaseProvider, authorizeGooglePayUseCaseProvider, getPaymentStatusUseCaseProvider, threeDSChallengeCoordinatorProvider, verifyRequireThreeDSUseCaseProvider, PBLStatusResultMapper_Factory.create(), MockThreeDSParamsMapper_Factory.create(), bindsLoggerProvider, GooglePayResultConverter_Factory.create(), evvalioGooglePayAnalyticsProvider, errorAnalyticsProvider);
      // Unwrapped mapper that depends only on the logger.
      this.instantBankTransferMapperProvider = InstantBankTransferMapper_Factory.create(bindsLoggerProvider);
      // Instant bank transfer uses the same evvalio remote API and request signature generator as
      // the main evvalio repository.
      this.instantBankTransferRepositoryImplProvider = InstantBankTransferRepositoryImpl_Factory.create(providesRemoteApiProvider, sessionProvider, instantBankTransferMapperProvider, bindsLoggerProvider, evvalioRequestSignatureGeneratorProvider);
      // The cast adapts the implementation provider to the type the use case factory expects; the
      // repository itself is unwrapped, so each use case gets its own.
      this.initiateInstantBankTransferUseCaseProvider = InitiateInstantBankTransferUseCase_Factory.create((javax.inject.Provider) instantBankTransferRepositoryImplProvider, errorAnalyticsProvider, bindsLoggerProvider);
      this.instantBankTransferAnalyticsProvider = InstantBankTransferAnalytics_Factory.create(trackAnalyticsEventUseCaseProvider);
      // Reports through the result callback and polls status with the shared status use case,
      // independently of the card and Google Pay flows.
      this.instantBankTransferViewModelProvider = InstantBankTransferViewModel_Factory.create(initiateInstantBankTransferUseCaseProvider, getPaymentStatusUseCaseProvider, instantBankTransferAnalyticsProvider, bindsLoggerProvider, resultCallbackProvider, PBLStatusResultMapper_Factory.create(), errorAnalyticsProvider);
      this.cvvConverterProvider = CvvConverter_Factory.create(AmountConverterDelegate_Factory.create());
      // Works on the single card repository and session; only the CVV view model takes it.
      this.deleteCardTokenUseCaseProvider = DeleteCardTokenUseCase_Factory.create(bindCardRepositoryProvider, sessionProvider, errorAnalyticsProvider);
      // The last assignment in initialize, because it depends on the authorization, status,
      // challenge, card validator and delete card token providers set above.
      this.cvvViewModelProvider = CvvViewModel_Factory.create(cvvConverterProvider, authorizePaymentUseCaseProvider, getPaymentStatusUseCaseProvider, processChallengeUseCaseProvider, MockThreeDSParamsMapper_Factory.create(), cardValidatorProvider, CardFormater_Factory.create(), bindsLoggerProvider, (javax.inject.Provider) navEventsStreamProvider, resultCallbackProvider, EvvalioResultMapper_Factory.create(), pBLPaymentResultMapperProvider, PBLStatusResultMapper_Factory.create(), payByCardAnalyticsProvider, deleteCardTokenUseCaseProvider);
    }

    /**
     * Builds a new map on each call, but the providers placed in it are the fields from
     * initialize, so every map points at the same providers.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Holds exactly six entries, one per view model class. A ViewModel class not listed here has
      // no provider in this component, and the raw casts let each typed provider be stored as a
      // provider of ViewModel.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(6).put(PaymentMethodViewModel.class, (javax.inject.Provider) paymentMethodViewModelProvider).put(PayByCardViewModel.class, (javax.inject.Provider) payByCardViewModelProvider).put(MockThreeDSViewModel.class, (javax.inject.Provider) mockThreeDSViewModelProvider).put(GooglePayButtonViewModel.class, (javax.inject.Provider) googlePayButtonViewModelProvider).put(InstantBankTransferViewModel.class, (javax.inject.Provider) instantBankTransferViewModelProvider).put(CvvViewModel.class, (javax.inject.Provider) cvvViewModelProvider).build();
    }

    /**
     * Returns the caller's object unchanged, the same one that injected consumers receive.
     */
    @Override
    public ErrorAnalytics getErrorAnalytics() {
      return errorAnalytics;
    }

    /**
     * The logger provider is wrapped, so every call returns the same logger that the graph's
     * consumers hold.
     */
    @Override
    public Logger getLogger() {
      return bindsLoggerProvider.get();
    }

    /**
     * Returns the callback passed to create, which is identical to the one injected into the view
     * models.
     */
    @Override
    public EvvalioSDKResultCallback getResultCallback() {
      return resultCallback;
    }

    /**
     * A new ViewModelFactory is made on each call. Because the view model providers are unwrapped,
     * each view model it obtains is a new instance built from the shared single dependencies.
     */
    @Override
    public ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Returns the single NavEventsStream typed as its collector interface, the same object the
     * coordinator and the view models were built with.
     */
    @Override
    public NavEventsCollector getNavEventsCollector() {
      return navEventsStreamProvider.get();
    }

    /**
     * Returns the single LaunchResultStream typed as a publisher, the same object given to the
     * payment method view model.
     */
    @Override
    public LaunchResultPublisher getLaunchResultPublisher() {
      return launchResultStreamProvider.get();
    }

    /**
     * Returns the single manager that the 3DS repository holds, so the caller and the repository
     * work with one transaction manager.
     */
    @Override
    public TransactionManager getTransactionManager() {
      return transactionManagerProvider.get();
    }

    /**
     * A new ClearSDKUseCase is made on each call, but all of them wrap the one
     * ThreeDSRepositoryImpl shared by the rest of the component.
     */
    @Override
    public ClearSDKUseCase getClearSDKUseCase() {
      return new ClearSDKUseCase(threeDSRepositoryImplProvider.get());
    }
  }
}
