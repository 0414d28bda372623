/*
 * Builds a MessagingNavigator from a FragmentManager and a container id, both read from providers
 * on every get call.
 */
package zendesk.messaging.android.internal.messagingscreen;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingNavigator_Factory implements Factory<MessagingNavigator> {
  private Provider<FragmentManager> fragmentManagerProvider;

  private Provider<Integer> containerIdProvider;

  @Override
  public MessagingNavigator get() {
    // The Integer from containerIdProvider is auto-unboxed to the int parameter of newInstance, so
    // a null id throws NullPointerException at this point.
    return newInstance(fragmentManagerProvider.get(), containerIdProvider.get());
  }

  public static MessagingNavigator newInstance(FragmentManager fragmentManager, int containerId) {
    return new MessagingNavigator(fragmentManager, containerId);
  }
}
