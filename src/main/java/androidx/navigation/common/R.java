package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class styleable {
        // The app table's styleables: aapt1 gives attrs other ids (0x7f01....) and another index order.
        public static int Navigator_route = com.ralmetro.android.R.styleable.Navigator_route;
        public static int NavAction_android_id = com.ralmetro.android.R.styleable.NavAction_android_id;
        public static int NavAction_destination = com.ralmetro.android.R.styleable.NavAction_destination;
        public static int NavAction_enterAnim = com.ralmetro.android.R.styleable.NavAction_enterAnim;
        public static int NavAction_exitAnim = com.ralmetro.android.R.styleable.NavAction_exitAnim;
        public static int NavAction_launchSingleTop = com.ralmetro.android.R.styleable.NavAction_launchSingleTop;
        public static int NavAction_popEnterAnim = com.ralmetro.android.R.styleable.NavAction_popEnterAnim;
        public static int NavAction_popExitAnim = com.ralmetro.android.R.styleable.NavAction_popExitAnim;
        public static int NavAction_popUpTo = com.ralmetro.android.R.styleable.NavAction_popUpTo;
        public static int NavAction_popUpToInclusive = com.ralmetro.android.R.styleable.NavAction_popUpToInclusive;
        public static int NavAction_popUpToSaveState = com.ralmetro.android.R.styleable.NavAction_popUpToSaveState;
        public static int NavAction_restoreState = com.ralmetro.android.R.styleable.NavAction_restoreState;
        public static int NavArgument_android_name = com.ralmetro.android.R.styleable.NavArgument_android_name;
        public static int NavArgument_android_defaultValue = com.ralmetro.android.R.styleable.NavArgument_android_defaultValue;
        public static int NavArgument_argType = com.ralmetro.android.R.styleable.NavArgument_argType;
        public static int NavArgument_nullable = com.ralmetro.android.R.styleable.NavArgument_nullable;
        public static int NavDeepLink_action = com.ralmetro.android.R.styleable.NavDeepLink_action;
        public static int NavDeepLink_mimeType = com.ralmetro.android.R.styleable.NavDeepLink_mimeType;
        public static int NavDeepLink_uri = com.ralmetro.android.R.styleable.NavDeepLink_uri;
        public static int NavGraphNavigator_startDestination = com.ralmetro.android.R.styleable.NavGraphNavigator_startDestination;
        public static int Navigator_android_label = com.ralmetro.android.R.styleable.Navigator_android_label;
        public static int Navigator_android_id = com.ralmetro.android.R.styleable.Navigator_android_id;
        public static int[] NavAction = com.ralmetro.android.R.styleable.NavAction;
        public static int[] NavArgument = com.ralmetro.android.R.styleable.NavArgument;
        public static int[] NavDeepLink = com.ralmetro.android.R.styleable.NavDeepLink;
        public static int[] NavGraphNavigator = com.ralmetro.android.R.styleable.NavGraphNavigator;
        public static int[] Navigator = com.ralmetro.android.R.styleable.Navigator;

        private styleable() {
        }
    }
}
