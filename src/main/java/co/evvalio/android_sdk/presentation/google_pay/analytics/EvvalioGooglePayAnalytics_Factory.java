/*
 * Supplies EvvalioGooglePayAnalytics with its one dependency. create() builds the factory, and
 * newInstance() builds the analytics object directly from a use case the caller already holds.
 */
package co.evvalio.android_sdk.presentation.google_pay.analytics;

import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for EvvalioGooglePayAnalytics. Each get() obtains a TrackAnalyticsEventUseCase from the
 * provider and wraps it in a new analytics object.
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
public final class EvvalioGooglePayAnalytics_Factory implements Factory<EvvalioGooglePayAnalytics> {
  // Keeping a Provider means the use case is resolved at each get() rather than once when the
  // factory is built.
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public EvvalioGooglePayAnalytics_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  @Override
  public EvvalioGooglePayAnalytics get() {
    // If the provider throws, the exception propagates out of get() and no analytics object is
    // created.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  public static EvvalioGooglePayAnalytics_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    // Returns a fresh factory on every call, whereas GooglePayResultConverter_Factory.create()
    // hands back one shared instance.
    return new EvvalioGooglePayAnalytics_Factory(trackAnalyticsEventUseCaseProvider);
  }

  public static EvvalioGooglePayAnalytics newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new EvvalioGooglePayAnalytics(trackAnalyticsEventUseCase);
  }
}
