package co.evvalio.android_sdk.di.module.common

import androidx.lifecycle.ViewModelProvider
import co.evvalio.android_sdk.di.viewmodel.ViewModelFactory
import dagger.Binds
import dagger.Module

/**
 * Binds SDK [ViewModelProvider.Factory] to the SDK's [ViewModelFactory].
 *
 * This factory is registered with the component and `ViewModelStoreOwner`s can inject this factory
 * to construct `ViewModels` that require constructor dependencies (e.g., use cases or state holders).
 */
@Module
internal interface ViewModelFactoryModule {
    /**
     * Requests for ViewModelProvider.Factory resolve to the ViewModelFactory binding, with its
     * scope; no separate instance is created here.
     */
    @Binds
    fun bindViewModelFactory(
        viewModelFactory: ViewModelFactory
    ): ViewModelProvider.Factory
}
