/*
 * Builds the SDK's object graph from one PBLConfiguration. factory() returns a ComponentFactory
 * whose create() rejects a null configuration and returns a new component instance. That instance
 * keeps the configuration and three cached providers, all set up once in the constructor. The
 * Sentry analytics provider is built on the cached logger provider, so getErrorAnalytics() and
 * logger() draw on the same Logger. Each create() call makes its own caches, so two components
 * never share a logger, analytics or callback object.
 */
package co.evvalio.android_sdk.di;

import co.evvalio.android_sdk.BottomSheetStarter;
import co.evvalio.android_sdk.BottomSheetStarterInstantBankTransfer;
import co.evvalio.android_sdk.PBLConfiguration;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.EvvalioSDKResultCallback_Factory;
import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics;
import co.evvalio.android_sdk.core.analytics.data.sentry.SentryAnalytics_Factory;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.logger.LogcatLogger_Factory;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEvvalioSdkComponent {
  private DaggerEvvalioSdkComponent() {
  }

  /**
   * Each call returns a new, stateless factory object; the state lives only in the components it
   * creates.
   */
  public static EvvalioSdkComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements EvvalioSdkComponent.ComponentFactory {
    @Override
    public EvvalioSdkComponent create(PBLConfiguration configuration) {
      // A null configuration fails here with a NullPointerException, before any provider is wired.
      Preconditions.checkNotNull(configuration);
      return new EvvalioSdkComponentImpl(configuration);
    }
  }

  private static final class EvvalioSdkComponentImpl implements EvvalioSdkComponent {
    private final PBLConfiguration pblConfiguration;

    private final EvvalioSdkComponentImpl evvalioSdkComponentImpl = this;

    private Provider<Logger> bindsLoggerProvider;

    private Provider<SentryAnalytics> sentryAnalyticsProvider;

    private Provider<EvvalioSDKResultCallback> evvalioSDKResultCallbackProvider;

    private EvvalioSdkComponentImpl(PBLConfiguration pblConfigurationParam) {
      this.pblConfiguration = pblConfigurationParam;
      initialize(pblConfigurationParam);
    }

    /**
     * Order matters: the logger provider must be assigned before the Sentry analytics provider,
     * which captures it as its source of Logger.
     */
    private void initialize(final PBLConfiguration pblConfigurationParam) {
      // DoubleCheck keeps the first instance built, so every later get() on this component returns
      // that same logger.
      this.bindsLoggerProvider = DoubleCheck.provider((Provider) LogcatLogger_Factory.create());
      this.sentryAnalyticsProvider = DoubleCheck.provider((Provider) SentryAnalytics_Factory.create(bindsLoggerProvider));
      // Cached, so every caller of getEvvalioSDKResultCallback() gets the same callback object.
      this.evvalioSDKResultCallbackProvider = DoubleCheck.provider((Provider) EvvalioSDKResultCallback_Factory.create());
    }

    /**
     * No provider backs the starters, so every call yields a fresh BottomSheetStarter.
     */
    @Override
    public BottomSheetStarter bottomSheetStarter() {
      return new BottomSheetStarter();
    }

    @Override
    public BottomSheetStarterInstantBankTransfer bottomSheetStarterInstantBankTransfer() {
      return new BottomSheetStarterInstantBankTransfer();
    }

    @Override
    public PBLConfiguration getConfiguration() {
      return pblConfiguration;
    }

    /**
     * The SentryAnalytics object is exposed through its ErrorAnalytics type and is reused after
     * the first call.
     */
    @Override
    public ErrorAnalytics getErrorAnalytics() {
      return sentryAnalyticsProvider.get();
    }

    @Override
    public EvvalioSDKResultCallback getEvvalioSDKResultCallback() {
      return evvalioSDKResultCallbackProvider.get();
    }

    @Override
    public Logger logger() {
      return bindsLoggerProvider.get();
    }
  }
}
