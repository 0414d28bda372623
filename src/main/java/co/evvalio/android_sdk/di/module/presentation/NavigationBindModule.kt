/*
 * Maps the navigation and launch-result interfaces onto two stream classes, so each stream has a
 * side that publishes and a side that collects.
 */
package co.evvalio.android_sdk.di.module.presentation

import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultStream
import co.evvalio.android_sdk.presentation.navigation.impl.NavEventsStream
import dagger.Binds
import dagger.Module

@Module
internal interface NavigationBindModule {
    // Each stream is exposed through both of its interfaces:
    @Binds fun bindNavRouter(impl: NavEventsStream): NavRouter
    @Binds fun bindNavEventsCollector(impl: NavEventsStream): NavEventsCollector

    @Binds fun bindLaunchResultPublisher(impl: LaunchResultStream): LaunchResultPublisher
    @Binds fun bindLaunchResultCollector(impl: LaunchResultStream): LaunchResultCollector
}
