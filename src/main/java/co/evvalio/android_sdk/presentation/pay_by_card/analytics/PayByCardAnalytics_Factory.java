/*
 * Builds PayByCardAnalytics objects from a provider of TrackAnalyticsEventUseCase, following the
 * same create, get and newInstance path as the instant bank transfer analytics factory. The
 * provider is stored, resolved on each get, and passed to the constructor.
 */
package co.evvalio.android_sdk.presentation.pay_by_card.analytics;

import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayByCardAnalytics_Factory implements Factory<PayByCardAnalytics> {
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public PayByCardAnalytics_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  @Override
  public PayByCardAnalytics get() {
    // Each call makes a new PayByCardAnalytics. Both view model factories also request this type
    // through their own providers.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  public static PayByCardAnalytics_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new PayByCardAnalytics_Factory(trackAnalyticsEventUseCaseProvider);
  }

  public static PayByCardAnalytics newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new PayByCardAnalytics(trackAnalyticsEventUseCase);
  }
}
