/*
 * Supplies the fragment container id to Dagger by forwarding to MessagingNavigatorModule: get()
 * calls the static proxy, which asks the module on every call, so nothing is cached here.
 */
package zendesk.messaging.android.internal.messagingscreen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class MessagingNavigatorModule_ProvideFragmentContainerIdFactory implements Factory<Integer> {
  private MessagingNavigatorModule module;

  public MessagingNavigatorModule_ProvideFragmentContainerIdFactory(
      MessagingNavigatorModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int from the module is autoboxed to Integer to satisfy Factory<Integer>.
    return proxyProvideFragmentContainerId(module);
  }

  public static int proxyProvideFragmentContainerId(MessagingNavigatorModule instance) {
    return instance.provideFragmentContainerId();
  }
}
