/*
 * Supplies a FragmentManager to Dagger: get() fetches the activity from its provider, then the
 * static proxy hands that activity to MessagingNavigatorModule and rejects a null result. Nothing
 * is cached, so each get() repeats both steps.
 */
package zendesk.messaging.android.internal.messagingscreen.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessagingNavigatorModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private MessagingNavigatorModule module;

  private Provider<AppCompatActivity> activityProvider;

  public MessagingNavigatorModule_ProvideFragmentManagerFactory(MessagingNavigatorModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is fetched anew on each call, so the provider alone decides whether the same
    // activity instance is reused.
    return proxyProvideFragmentManager(module, activityProvider.get());
  }

  public static FragmentManager proxyProvideFragmentManager(MessagingNavigatorModule instance,
      AppCompatActivity activity) {
    // A null returned by the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(activity));
  }
}
