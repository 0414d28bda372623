/*
 * Supplies dependencies to a ConversationListFragment after it exists by assigning six fields
 * rather than passing them to a constructor. injectMembers takes one value from each provider and
 * routes it through a public static setter that writes the field directly. It follows the
 * conversation screen's injector without the back navigation resolver and GuideKit, so the list
 * screen receives only the view model factory, feature flags, navigator, settings and two colour
 * sets.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import zendesk.android.messaging.model.MessagingSettings;
import zendesk.android.messaging.model.UserColors;
import zendesk.core.android.internal.app.FeatureFlagManager;
import zendesk.messaging.android.internal.messagingscreen.MessagingNavigator;

@QualifierMetadata
@DaggerGenerated
public final class ConversationListFragment_MembersInjector implements MembersInjector<ConversationListFragment> {
  private final Provider<ConversationsListScreenViewModelFactory> viewModelFactoryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<MessagingNavigator> messagingNavigatorProvider;

  private final Provider<MessagingSettings> messagingSettingsProvider;

  /**
   * The two colour providers carry the same UserColors type, so their constructor positions decide
   * which value lands in firstUserColors and which in secondUserColors.
   */
  private final Provider<UserColors> firstUserColorsProvider;

  private final Provider<UserColors> secondUserColorsProvider;

  public ConversationListFragment_MembersInjector(
      Provider<ConversationsListScreenViewModelFactory> viewModelFactoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<MessagingNavigator> messagingNavigatorProvider,
      Provider<MessagingSettings> messagingSettingsProvider,
      Provider<UserColors> firstUserColorsProvider,
      Provider<UserColors> secondUserColorsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.messagingSettingsProvider = messagingSettingsProvider;
    this.firstUserColorsProvider = firstUserColorsProvider;
    this.secondUserColorsProvider = secondUserColorsProvider;
  }

  @Override
  public void injectMembers(ConversationListFragment instance) {
    // Runs the six setters in a fixed order and calls each provider's get once; a repeated
    // injection replaces all six fields with newly fetched values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectMessagingNavigator(instance, messagingNavigatorProvider.get());
    injectMessagingSettings(instance, messagingSettingsProvider.get());
    injectFirstUserColors(instance, firstUserColorsProvider.get());
    injectSecondUserColors(instance, secondUserColorsProvider.get());
  }
  public static void injectViewModelFactory(ConversationListFragment instance,
      ConversationsListScreenViewModelFactory viewModelFactory) {
    // The field is assigned directly, so viewModelFactory must be reachable from this package in
    // ConversationListFragment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFeatureFlagManager(ConversationListFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectMessagingNavigator(ConversationListFragment instance,
      MessagingNavigator messagingNavigator) {
    instance.messagingNavigator = messagingNavigator;
  }

  public static void injectMessagingSettings(ConversationListFragment instance,
      MessagingSettings messagingSettings) {
    instance.messagingSettings = messagingSettings;
  }

  /**
   * The qualifier and field signature tie this setter to firstUserColors, so the graph does not
   * mix it up with the second UserColors binding.
   */
  @Named
  @InjectedFieldSignature("zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment.firstUserColors")
  public static void injectFirstUserColors(ConversationListFragment instance,
      UserColors firstUserColors) {
    instance.firstUserColors = firstUserColors;
  }

  @Named
  @InjectedFieldSignature("zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment.secondUserColors")
  public static void injectSecondUserColors(ConversationListFragment instance,
      UserColors secondUserColors) {
    // Assigns whatever it is given, including null, because the member setters do no null check.
    instance.secondUserColors = secondUserColors;
  }
}
