/*
 * Exposes the Tracker produced by AnalyticsModule.provideTracker as an injectable binding. The
 * factory keeps the module instance and a Context provider. get fetches a Context and delegates to
 * the static provideTracker, which calls the module method and rejects a null result.
 */
package co.evvalio.android_sdk.core.analytics.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideTrackerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideTrackerFactory(module, contextProvider);
  }

  public static Tracker provideTracker(AnalyticsModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a Tracker obtained through this factory is never null.
    return (Tracker) Preconditions.checkNotNullFromProvides(instance.provideTracker(context));
  }
}
