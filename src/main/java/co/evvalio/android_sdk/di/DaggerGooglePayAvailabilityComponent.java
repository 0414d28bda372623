/*
 * Wires the Google Pay availability checks from an application Context and a NetworkConfig.
 * create() rejects nulls in either and builds a component that wraps both inputs in providers. The
 * mapper, logger and repository providers are chained on top of those inputs. The repository is
 * cached, so both use-case accessors hand their new use case the same GooglePayRepository. The
 * logger is cached the same way and is shared by the repository and the Sentry analytics.
 */
package co.evvalio.android_sdk.di;

import android.content.Context;

import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics;
import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics_Factory;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl;
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.google_pay.mapper.CountryCodeMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper;
import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder_Factory;
import co.evvalio.android_sdk.domain.common.NetworkConfig;
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase;
import co.evvalio.android_sdk.logger.LogcatLogger_Factory;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerGooglePayAvailabilityComponent {
  private DaggerGooglePayAvailabilityComponent() {
  }

  public static GooglePayAvailabilityComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements GooglePayAvailabilityComponent.Factory {
    @Override
    public GooglePayAvailabilityComponent create(Context applicationContext,
        NetworkConfig networkConfig) {
      // Both arguments are checked before construction, so a missing Context or config fails at
      // creation rather than on first use.
      Preconditions.checkNotNull(applicationContext);
      Preconditions.checkNotNull(networkConfig);
      return new GooglePayAvailabilityComponentImpl(applicationContext, networkConfig);
    }
  }

  private static final class GooglePayAvailabilityComponentImpl implements GooglePayAvailabilityComponent {
    private final GooglePayAvailabilityComponentImpl googlePayAvailabilityComponentImpl = this;

    private Provider<Context> appContextProvider;

    private Provider<NetworkConfig> networkConfigProvider;

    private Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider;

    private Provider<Logger> bindsLoggerProvider;

    private Provider<GooglePayRepositoryImpl> googlePayRepositoryImplProvider;

    private Provider<GooglePayRepository> bindGooglePayRepositoryProvider;

    private Provider<SentryAnalytics> sentryAnalyticsProvider;

    private GooglePayAvailabilityComponentImpl(Context applicationContextParam,
        NetworkConfig networkConfigParam) {

      initialize(applicationContextParam, networkConfigParam);
    }

    /**
     * Assignment order follows dependencies: each provider must exist before a later line passes
     * it on as an argument.
     */
    private void initialize(final Context applicationContextParam,
        final NetworkConfig networkConfigParam) {
      // InstanceFactory wraps the given object so that its get() returns that same object each
      // time.
      this.appContextProvider = InstanceFactory.create(applicationContextParam);
      this.networkConfigProvider = InstanceFactory.create(networkConfigParam);
      // This mapper provider is not cached itself; it runs only when the repository is first
      // built, because the repository provider below is cached.
      this.googlePayRequestDataMapperProvider = GooglePayRequestDataMapper_Factory.create(CountryCodeMapper_Factory.create(), GooglePayConfigBuilder_Factory.create(), networkConfigProvider);
      this.bindsLoggerProvider = DoubleCheck.provider((Provider) LogcatLogger_Factory.create());
      // GooglePayConfigBuilder_Factory.create() is called again here, so the repository receives
      // its builder from a separate factory call, not the mapper's.
      this.googlePayRepositoryImplProvider = GooglePayRepositoryImpl_Factory.create(appContextProvider, googlePayRequestDataMapperProvider, networkConfigProvider, bindsLoggerProvider, GooglePayConfigBuilder_Factory.create());
      // Wrapping in DoubleCheck makes the first GooglePayRepositoryImpl built the only one this
      // component hands out.
      this.bindGooglePayRepositoryProvider = DoubleCheck.provider((Provider) googlePayRepositoryImplProvider);
      // This shares the cached logger provider, so analytics and the repository log through one
      // Logger.
      this.sentryAnalyticsProvider = DoubleCheck.provider((Provider) SentryAnalytics_Factory.create(bindsLoggerProvider));
    }

    @Override
    public CanUseGooglePayUseCase canUseGooglePayUseCase() {
      // The use case itself is new on each call; only the repository inside it is reused.
      return new CanUseGooglePayUseCase(bindGooglePayRepositoryProvider.get());
    }

    @Override
    public ErrorAnalytics errorAnalytics() {
      return sentryAnalyticsProvider.get();
    }

    @Override
    public GetAllowedPaymentMethodsUseCase getAllowedPaymentMethodsUseCase() {
      return new GetAllowedPaymentMethodsUseCase(bindGooglePayRepositoryProvider.get());
    }

    @Override
    public Logger logger() {
      return bindsLoggerProvider.get();
    }
  }
}
