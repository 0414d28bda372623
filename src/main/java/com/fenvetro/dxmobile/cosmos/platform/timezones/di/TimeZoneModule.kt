/*
 * Koin module that registers TimeZoneSettingsViewModel, resolving all six constructor dependencies
 * by type with get(). Each one must be declared in a loaded module, or creating the view model
 * fails.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.di

import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.TimeZoneSettingsViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val timeZoneModule = module {
    viewModel {
        TimeZoneSettingsViewModel(
            localizationManager = get(),
            baseAnalyticsManager = get(),
            timeZoneRepository = get(),
            appTimeZoneManager = get(),
            userSettingsDataManager = get(),
            app = get()
        )
    }
}
