/*
 * Builds InstantBankTransferAnalytics objects from one provider of TrackAnalyticsEventUseCase.
 * create wraps the provider in a factory, get resolves the provider, and newInstance calls the
 * constructor with the result.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics;

import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstantBankTransferAnalytics_Factory implements Factory<InstantBankTransferAnalytics> {
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public InstantBankTransferAnalytics_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  @Override
  public InstantBankTransferAnalytics get() {
    // The provider is resolved on every call, so each get returns a new analytics object. Whether
    // the use case inside it is shared depends on how that provider is bound.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  public static InstantBankTransferAnalytics_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new InstantBankTransferAnalytics_Factory(trackAnalyticsEventUseCaseProvider);
  }

  public static InstantBankTransferAnalytics newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new InstantBankTransferAnalytics(trackAnalyticsEventUseCase);
  }
}
