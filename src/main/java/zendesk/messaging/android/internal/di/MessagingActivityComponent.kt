package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import dagger.BindsInstance
import dagger.Subcomponent
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * Dagger component dedicated to the MessagingActivity
 */
@MessagingActivityScope
@Subcomponent
internal interface MessagingActivityComponent {
    /**
     * Factory to use for component creation
     */
    @Subcomponent.Factory
    interface Factory {
        /**
         * All three arguments become injectable in this graph, and defaultArgs may be null;
         * MessagingScreenModule uses the owner and defaultArgs to build the view-model factory.
         */
        fun create(
            @BindsInstance activity: AppCompatActivity,
            @BindsInstance savedStateRegistryOwner: SavedStateRegistryOwner,
            @BindsInstance defaultArgs: Bundle?,
        ): MessagingActivityComponent
    }

    /**
     * Inject activity dependencies into [MessagingActivity]
     */
    fun inject(messagingActivity: MessagingActivity)
}
