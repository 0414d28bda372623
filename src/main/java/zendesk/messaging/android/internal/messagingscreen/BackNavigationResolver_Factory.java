/*
 * Builds a BackNavigationResolver from a ConversationKit and MessagingSettings pulled from two
 * providers whenever get runs. newInstance is the one place the resolver's constructor is called,
 * so a change to its arguments goes there.
 */
package zendesk.messaging.android.internal.messagingscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import zendesk.android.messaging.model.MessagingSettings;
import zendesk.conversationkit.android.ConversationKit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackNavigationResolver_Factory implements Factory<BackNavigationResolver> {
  private Provider<ConversationKit> kitProvider;

  private Provider<MessagingSettings> settingsProvider;

  @Override
  public BackNavigationResolver get() {
    // Each call resolves both providers and constructs a new resolver; nothing is cached between
    // calls.
    return newInstance(kitProvider.get(), settingsProvider.get());
  }

  public static BackNavigationResolver newInstance(ConversationKit kit,
      MessagingSettings settings) {
    return new BackNavigationResolver(kit, settings);
  }
}
