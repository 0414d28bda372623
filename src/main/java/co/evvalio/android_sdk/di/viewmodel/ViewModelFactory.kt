/*
 * Resolves requested ViewModel classes against an injected map from class to provider.
 */
package co.evvalio.android_sdk.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the screen ViewModels from the providers that the screen component binds into its map.
 */
class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The exact key is tried first, then the first key that is a subclass of modelClass in map
        // iteration order. A supertype shared by several entries therefore gets whichever comes
        // first.
        val provider = viewModels[modelClass]
            ?: viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        return provider.get() as T
    }
}
