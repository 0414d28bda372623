/*
 * Creates TrackAnalyticsEventUseCase objects around an AnalyticsRepository obtained from a
 * provider. The factory sees only the AnalyticsRepository type, and the concrete object is
 * whatever the provider is bound to. get resolves the repository when it runs and passes it to
 * newInstance, which invokes the constructor.
 */
package co.evvalio.android_sdk.core.analytics.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackAnalyticsEventUseCase_Factory implements Factory<TrackAnalyticsEventUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public TrackAnalyticsEventUseCase_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public TrackAnalyticsEventUseCase get() {
    // The repository is fetched again on every get, so two use cases share a repository only if
    // the provider returns the same object.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static TrackAnalyticsEventUseCase_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TrackAnalyticsEventUseCase_Factory(analyticsRepositoryProvider);
  }

  public static TrackAnalyticsEventUseCase newInstance(AnalyticsRepository analyticsRepository) {
    return new TrackAnalyticsEventUseCase(analyticsRepository);
  }
}
