/*
 * Creates a MessagingEventDispatcher from a single-argument Kotlin function and a ConversationKit,
 * both fetched from providers each time get runs. Function1 is used as a raw type, so the
 * function's input and output types are not checked here. create builds the factory, and
 * newInstance holds the single constructor call.
 */
package zendesk.messaging.android.internal.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import zendesk.conversationkit.android.ConversationKit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingEventDispatcher_Factory implements Factory<MessagingEventDispatcher> {
  private final Provider<Function1> functionProvider;

  private final Provider<ConversationKit> kitProvider;

  public MessagingEventDispatcher_Factory(Provider<Function1> functionProvider,
      Provider<ConversationKit> kitProvider) {
    this.functionProvider = functionProvider;
    this.kitProvider = kitProvider;
  }

  @Override
  public MessagingEventDispatcher get() {
    // Each call returns a distinct dispatcher; this factory keeps no instance between calls.
    return newInstance(functionProvider.get(), kitProvider.get());
  }

  public static MessagingEventDispatcher_Factory create(Provider<Function1> functionProvider,
      Provider<ConversationKit> kitProvider) {
    return new MessagingEventDispatcher_Factory(functionProvider, kitProvider);
  }

  public static MessagingEventDispatcher newInstance(Function1 function,
      ConversationKit kit) {
    return new MessagingEventDispatcher(function, kit);
  }
}
