/*
 * Supplies PaymentMethodAnalytics objects to the Dagger graph. create wraps a
 * TrackAnalyticsEventUseCase provider, and each get call asks that provider for a use case and
 * passes it through newInstance to the constructor.
 */
package co.evvalio.android_sdk.presentation.payment_method.analytics;

import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodAnalytics_Factory implements Factory<PaymentMethodAnalytics> {
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public PaymentMethodAnalytics_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  @Override
  public PaymentMethodAnalytics get() {
    // Nothing is cached here, so each call returns a new PaymentMethodAnalytics; whether the use
    // case itself is shared depends on how its own provider is scoped.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  public static PaymentMethodAnalytics_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new PaymentMethodAnalytics_Factory(trackAnalyticsEventUseCaseProvider);
  }

  public static PaymentMethodAnalytics newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new PaymentMethodAnalytics(trackAnalyticsEventUseCase);
  }
}
