/*
 * Koin module that wires the leverage settings screen. The view model receives the localization
 * manager and the repository, and the repository is assembled from singletons declared here.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.di

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.LeverageMapper
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.LeverageRepositoryImpl
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote.GetLeveragesExecutor
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote.UpdateLeverageExecutor
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.LeverageRepository
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation.LeverageSettingsViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Dependency injection module responsible
 * for providing dependencies related to leverage setting
 */
val leverageModule = module {
    // Each owner gets its own view model instance, while the single repository is shared.
    viewModel { LeverageSettingsViewModel(get<LocalizationManager>(), get<LeverageRepository>()) }

    // Both executors are singletons built from the application instance, which a loaded module
    // must provide.
    single { GetLeveragesExecutor(get<CosmosApplication>()) }
    single { UpdateLeverageExecutor(get<CosmosApplication>()) }
    single { LeverageMapper() }

    // Each of the three get() calls is resolved by the type of the matching LeverageRepositoryImpl
    // parameter. A type with no definition fails when the repository is first requested.
    single<LeverageRepository> { LeverageRepositoryImpl(get(), get(), get()) }
}
