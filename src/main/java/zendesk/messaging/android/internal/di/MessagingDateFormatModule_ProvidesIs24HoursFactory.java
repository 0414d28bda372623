/*
 * Exposes the module's 24-hour clock decision as a Boolean binding, worked out from a Context that
 * is fetched from its provider on every get call. create builds the factory from the module and
 * the context provider, and provideIs24Hours is the shared static path that forwards to the
 * module.
 */
package zendesk.messaging.android.internal.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingDateFormatModule_ProvidesIs24HoursFactory implements Factory<Boolean> {
  private final MessagingDateFormatModule module;

  private final Provider<Context> contextProvider;

  public MessagingDateFormatModule_ProvidesIs24HoursFactory(MessagingDateFormatModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // provideIs24Hours returns a primitive boolean, which is autoboxed here to satisfy
    // Factory<Boolean>, so the binding is never null.
    return provideIs24Hours(module, contextProvider.get());
  }

  public static MessagingDateFormatModule_ProvidesIs24HoursFactory create(
      MessagingDateFormatModule module, Provider<Context> contextProvider) {
    return new MessagingDateFormatModule_ProvidesIs24HoursFactory(module, contextProvider);
  }

  public static boolean provideIs24Hours(MessagingDateFormatModule instance, Context context) {
    // There is no null check here, unlike the reference-type providers, because a primitive result
    // cannot be null.
    return instance.provideIs24Hour(context);
  }
}
