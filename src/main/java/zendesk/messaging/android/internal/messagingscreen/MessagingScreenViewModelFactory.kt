/*
 * Builds MessagingScreenViewModel through the saved-state factory base, so each instance gets a
 * SavedStateHandle tied to the given owner and seeded with defaultArgs. The entry point handler is
 * passed through unchanged.
 */
package zendesk.messaging.android.internal.messagingscreen

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import zendesk.messaging.android.internal.MessagingEntryPointHandler

internal class MessagingScreenViewModelFactory(
    private val entryPointHandler: MessagingEntryPointHandler,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return MessagingScreenViewModel(entryPointHandler = entryPointHandler, stateHandle = handle) as T
    }
}
