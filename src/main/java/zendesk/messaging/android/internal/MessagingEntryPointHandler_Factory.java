/*
 * Builds a new MessagingEntryPointHandler from a ConversationKit and MessagingSettings, each taken
 * from its provider when get is called. create wraps the two providers into this factory, and
 * newInstance is the one constructor call both paths share, so a change to the handler's
 * constructor arguments belongs there.
 */
package zendesk.messaging.android.internal;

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
public final class MessagingEntryPointHandler_Factory implements Factory<MessagingEntryPointHandler> {
  private Provider<ConversationKit> kitProvider;

  private Provider<MessagingSettings> settingsProvider;

  public MessagingEntryPointHandler_Factory(Provider<ConversationKit> kitProvider,
      Provider<MessagingSettings> settingsProvider) {
    this.kitProvider = kitProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MessagingEntryPointHandler_Factory create(Provider<ConversationKit> kitProvider,
      Provider<MessagingSettings> settingsProvider) {
    return new MessagingEntryPointHandler_Factory(kitProvider, settingsProvider);
  }

  @Override
  public MessagingEntryPointHandler get() {
    // Nothing is cached: each get resolves both providers again and returns a separate handler.
    return newInstance(kitProvider.get(), settingsProvider.get());
  }

  public static MessagingEntryPointHandler newInstance(ConversationKit kit,
      MessagingSettings settings) {
    return new MessagingEntryPointHandler(kit, settings);
  }
}
