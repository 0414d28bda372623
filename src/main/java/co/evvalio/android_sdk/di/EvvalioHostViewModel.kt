/*
 * Keeps one screen component for as long as the ViewModel lives and hands it out as the screen's
 * dependencies.
 */
package co.evvalio.android_sdk.di

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.di.dependencies.EvvalioDependencies
import kotlinx.coroutines.launch

/**
 * ViewModel that holds a [EvvalioScreenComponent] and exposes it as [EvvalioDependencies].
 */
internal class EvvalioHostViewModel : ViewModel() {

    private lateinit var component: EvvalioScreenComponent

    fun initComponent(init: () -> EvvalioScreenComponent) {
        // Only the first call runs init, so the graph survives configuration changes.
        if (!::component.isInitialized) { component = init() }
    }

    fun getDependencies(): EvvalioDependencies {
        return component
    }

    /**
     * getDependencies throws if initComponent was never called, so initComponent must run first.
     */
    override fun onCleared() {
        getDependencies().errorAnalytics.close()
        super.onCleared()
    }

    fun clear(activity: Activity) {
        viewModelScope.launch {
            getDependencies().clearSDKUseCase.clear(activity)
        }
    }
}
