/*
 * Injects five fields into a MessagingActivity after it has been created: the navigator, the view
 * model factory, the settings and two UserColors values. injectMembers calls each provider once
 * and hands the result to a static setter that assigns the field directly. Generated component
 * code can reuse the static setters to set one field at a time.
 */
package zendesk.messaging.android.internal.messagingscreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import zendesk.android.messaging.model.MessagingSettings;
import zendesk.android.messaging.model.UserColors;

@QualifierMetadata
@DaggerGenerated
public final class MessagingActivity_MembersInjector implements MembersInjector<MessagingActivity> {
  private final Provider<MessagingNavigator> navigatorProvider;

  private final Provider<MessagingScreenViewModelFactory> viewModelFactoryProvider;

  private final Provider<MessagingSettings> settingsProvider;

  /**
   * These are two providers of the same UserColors type; only the order of the constructor
   * parameters keeps the first and second colour sets from being swapped.
   */
  private final Provider<UserColors> firstUserColorsProvider;

  private final Provider<UserColors> secondUserColorsProvider;

  public MessagingActivity_MembersInjector(Provider<MessagingNavigator> navigatorProvider,
      Provider<MessagingScreenViewModelFactory> viewModelFactoryProvider,
      Provider<MessagingSettings> settingsProvider, Provider<UserColors> firstUserColorsProvider,
      Provider<UserColors> secondUserColorsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.firstUserColorsProvider = firstUserColorsProvider;
    this.secondUserColorsProvider = secondUserColorsProvider;
  }

  @Override
  public void injectMembers(MessagingActivity instance) {
    // The setters run in a fixed order with one get per provider, so injecting the same activity
    // again replaces every field with fresh values.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectFirstUserColors(instance, firstUserColorsProvider.get());
    injectSecondUserColors(instance, secondUserColorsProvider.get());
  }
  public static void injectNavigator(MessagingActivity instance, MessagingNavigator navigator) {
    // The field is written directly, so navigator must be non-private in MessagingActivity.
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(MessagingActivity instance,
      MessagingScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettings(MessagingActivity instance, MessagingSettings settings) {
    instance.settings = settings;
  }

  /**
   * The qualifier and exact field signature bind this setter to firstUserColors, which separates
   * it from the other UserColors binding.
   */
  @Named
  @InjectedFieldSignature("zendesk.messaging.android.internal.messagingscreen.MessagingActivity.firstUserColors")
  public static void injectFirstUserColors(MessagingActivity instance, UserColors firstUserColors) {
    instance.firstUserColors = firstUserColors;
  }

  @Named
  @InjectedFieldSignature("zendesk.messaging.android.internal.messagingscreen.MessagingActivity.secondUserColors")
  public static void injectSecondUserColors(MessagingActivity instance,
      UserColors secondUserColors) {
    // There is no null check, so a null from the provider is stored as it is.
    instance.secondUserColors = secondUserColors;
  }
}
