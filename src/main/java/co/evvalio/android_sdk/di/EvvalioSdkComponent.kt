/*
 * Defines the top-level SDK graph, built from a PBLConfiguration alone, which exposes the SDK
 * dependencies and the two bottom-sheet starters.
 */
package co.evvalio.android_sdk.di

import co.evvalio.android_sdk.BottomSheetStarter
import co.evvalio.android_sdk.BottomSheetStarterInstantBankTransfer
import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependencies
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import dagger.BindsInstance
import dagger.Component

/**
 * Top-level SDK component, built from a [PBLConfiguration].
 *
 * Screen-level values (session, analytics) live in [EvvalioScreenComponent].
 */
@EvvalioSDKScope
@Component
interface EvvalioSdkComponent : EvvalioSDKDependencies {
    fun bottomSheetStarter(): BottomSheetStarter
    fun bottomSheetStarterInstantBankTransfer(): BottomSheetStarterInstantBankTransfer

    @Component.Factory
    interface ComponentFactory {
        fun create(
            @BindsInstance pblConfiguration: PBLConfiguration,
        ): EvvalioSdkComponent
    }

    companion object {
        /**
         * Builds a new component on every call, so scoped objects are not shared between
         * components from separate calls; keep the returned instance to reuse them.
         */
        fun get(pblConfiguration: PBLConfiguration): EvvalioSdkComponent {
            return DaggerEvvalioSdkComponent.factory().create(pblConfiguration)
        }
    }
}
