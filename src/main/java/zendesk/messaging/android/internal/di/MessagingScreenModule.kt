/*
 * Builds the MessagingScreenViewModelFactory from the entry point handler, the saved-state owner
 * and the default arguments Bundle, which MessagingActivityComponent's factory binds as instances.
 */
package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import dagger.Module
import dagger.Provides
import zendesk.messaging.android.internal.MessagingEntryPointHandler
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenViewModelFactory

/**
 * Dagger module to provide dependencies for [MessagingScreenViewModel]
 */
@Module
internal class MessagingScreenModule() {
    /**
     * The provider has no scope annotation, so Dagger creates a new factory for each injection;
     * defaultArgs may be null.
     */
    @Provides
    fun provideMessagingScreenViewModelFactory(
        messagingEntryPointHandler: MessagingEntryPointHandler,
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
    ): MessagingScreenViewModelFactory =
        MessagingScreenViewModelFactory(
            messagingEntryPointHandler = messagingEntryPointHandler,
            owner = owner,
            defaultArgs = defaultArgs,
        )
}
