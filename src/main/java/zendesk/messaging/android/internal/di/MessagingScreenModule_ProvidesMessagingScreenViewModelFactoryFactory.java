/*
 * Produces the MessagingScreenViewModelFactory by passing three inputs, the entry point handler, a
 * SavedStateRegistryOwner and a Bundle, to the module's provider method. All three are taken from
 * their providers on each get call, so each request uses the owner and bundle that are current at
 * that moment. The static method is the shared route that also rejects a null result.
 */
package zendesk.messaging.android.internal.di;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import zendesk.messaging.android.internal.MessagingEntryPointHandler;
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenViewModelFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingScreenModule_ProvidesMessagingScreenViewModelFactoryFactory implements Factory<MessagingScreenViewModelFactory> {
  private MessagingScreenModule module;

  private Provider<MessagingEntryPointHandler> handlerProvider;

  private Provider<SavedStateRegistryOwner> ownerProvider;

  /**
   * The Bundle comes through a provider like the other inputs, so its value is whatever the graph
   * binds when get runs and can differ between calls.
   */
  private Provider<Bundle> bundleProvider;

  public MessagingScreenModule_ProvidesMessagingScreenViewModelFactoryFactory(
      MessagingScreenModule module, Provider<MessagingEntryPointHandler> handlerProvider,
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.ownerProvider = ownerProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public MessagingScreenViewModelFactory get() {
    // The argument order must match the static method's parameters: handler, then owner, then
    // bundle.
    return provideMessagingScreenViewModelFactory(module, handlerProvider.get(), ownerProvider.get(), bundleProvider.get());
  }

  public static MessagingScreenViewModelFactory provideMessagingScreenViewModelFactory(
      MessagingScreenModule instance, MessagingEntryPointHandler entryPointHandler,
      SavedStateRegistryOwner owner, Bundle bundle) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here,
    // instead of letting it surface later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagingScreenViewModelFactory(entryPointHandler, owner, bundle));
  }
}
