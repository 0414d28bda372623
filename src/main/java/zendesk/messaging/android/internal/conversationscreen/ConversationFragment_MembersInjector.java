/*
 * Fills the dependency fields of a ConversationFragment that already exists, instead of passing
 * them to a constructor. injectMembers resolves each of the eight providers once and hands the
 * value to a matching static setter, which writes straight into the fragment's field. The setters
 * are public and static, so generated component code can also assign a single field without going
 * through this object.
 */
package zendesk.messaging.android.internal.conversationscreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import zendesk.android.messaging.model.MessagingSettings;
import zendesk.android.messaging.model.UserColors;
import zendesk.core.android.internal.app.FeatureFlagManager;
import zendesk.guidekit.android.GuideKit;
import zendesk.messaging.android.internal.messagingscreen.BackNavigationResolver;
import zendesk.messaging.android.internal.messagingscreen.MessagingNavigator;

@QualifierMetadata
@DaggerGenerated
public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  /**
   * Each provider field pairs with one setter and one call in injectMembers; adding a dependency
   * to the fragment means adding all three plus a constructor parameter.
   */
  private final Provider<BackNavigationResolver> backNavigationResolverProvider;

  private final Provider<ConversationScreenViewModelFactory> viewModelFactoryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<GuideKit> guideKitProvider;

  private final Provider<MessagingNavigator> messagingNavigatorProvider;

  private final Provider<MessagingSettings> messagingSettingsProvider;

  /**
   * Both colour providers have the same UserColors type, so only their constructor positions and
   * the qualifiers on their setters keep them apart; swapping the arguments would silently swap
   * the colours.
   */
  private final Provider<UserColors> firstUserColorsProvider;

  private final Provider<UserColors> secondUserColorsProvider;

  public ConversationFragment_MembersInjector(
      Provider<BackNavigationResolver> backNavigationResolverProvider,
      Provider<ConversationScreenViewModelFactory> viewModelFactoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<GuideKit> guideKitProvider,
      Provider<MessagingNavigator> messagingNavigatorProvider,
      Provider<MessagingSettings> messagingSettingsProvider,
      Provider<UserColors> firstUserColorsProvider, Provider<UserColors> secondUserColorsProvider) {
    this.backNavigationResolverProvider = backNavigationResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.guideKitProvider = guideKitProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.messagingSettingsProvider = messagingSettingsProvider;
    this.firstUserColorsProvider = firstUserColorsProvider;
    this.secondUserColorsProvider = secondUserColorsProvider;
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    // Fields are set in this fixed order and each provider's get runs once per call, so injecting
    // the same fragment twice fetches fresh values and overwrites the earlier ones.
    injectBackNavigationResolver(instance, backNavigationResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectGuideKit(instance, guideKitProvider.get());
    injectMessagingNavigator(instance, messagingNavigatorProvider.get());
    injectMessagingSettings(instance, messagingSettingsProvider.get());
    injectFirstUserColors(instance, firstUserColorsProvider.get());
    injectSecondUserColors(instance, secondUserColorsProvider.get());
  }

  public static void injectBackNavigationResolver(ConversationFragment instance,
      BackNavigationResolver backNavigationResolver) {
    // The field is written directly from another class, so it cannot be private in
    // ConversationFragment.
    instance.backNavigationResolver = backNavigationResolver;
  }

  public static void injectViewModelFactory(ConversationFragment instance,
      ConversationScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFeatureFlagManager(ConversationFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectGuideKit(ConversationFragment instance, GuideKit guideKit) {
    instance.guideKit = guideKit;
  }

  public static void injectMessagingNavigator(ConversationFragment instance,
      MessagingNavigator messagingNavigator) {
    instance.messagingNavigator = messagingNavigator;
  }

  public static void injectMessagingSettings(ConversationFragment instance,
      MessagingSettings messagingSettings) {
    instance.messagingSettings = messagingSettings;
  }

  /**
   * The qualifier and the exact field signature bind this setter to firstUserColors, so the graph
   * supplies the matching UserColors rather than any UserColors.
   */
  @Named
  @InjectedFieldSignature("zendesk.messaging.android.internal.conversationscreen.ConversationFragment.firstUserColors")
  public static void injectFirstUserColors(ConversationFragment instance,
      UserColors firstUserColors) {
    instance.firstUserColors = firstUserColors;
  }

  /**
   * Works like the first colours setter but targets secondUserColors; whatever value arrives, null
   * included, is stored without a check.
   */
  @Named
  @InjectedFieldSignature("zendesk.messaging.android.internal.conversationscreen.ConversationFragment.secondUserColors")
  public static void injectSecondUserColors(ConversationFragment instance,
      UserColors secondUserColors) {
    instance.secondUserColors = secondUserColors;
  }
}
