/*
 * Declares the Koin dependency graph for the withdrawal screens: two REST executors feed a
 * repository and a paged request storage, and these are injected into the two view models. Every
 * non-view-model entry is a single, so Koin lazily creates one instance and shares it with all
 * consumers, while the view models are created per owner by Koin's viewModel factory.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.LogoutAware
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalMainViewModel
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalRepository
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.mapper.WithdrawalInfoMapper
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalRequestsDataStorage
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalRequestsViewModel
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view.WithdrawalRequestAdapter
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.filter.CalendarFilterOffsetHandler
import ua.ralnorex.cosmos.ui.pagedlist.PagedItemsWithDateHeadersMapper
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalDataStorage
import ua.gartevan.cosmos.request.rest.withdrawal.request.cancel.WithdrawalCancelRequestExecutor
import ua.gartevan.cosmos.request.rest.withdrawal.request.list.WithdrawalRequestListExecutor

val withdrawalModule: Module = module {
    // Every screen that injects the adapter receives this same instance.
    single { WithdrawalRequestAdapter() }

    single { WithdrawalRequestListExecutor(get<CosmosApplication>()) }
    single { WithdrawalCancelRequestExecutor(get<CosmosApplication>()) }

    single { WithdrawalRepository(get<CosmosApplication>(), get<LocalizationManager>(), get<WithdrawalInfoMapper>(), get<WithdrawalCancelRequestExecutor>()) }
    // The bind makes this same singleton also resolvable as LogoutAware, so code that asks Koin
    // for LogoutAware instances reaches this storage.
    single { WithdrawalRequestsDataStorage(get<WithdrawalRequestListExecutor>(), get<LocalizationManager>(), get<CalendarFilterOffsetHandler>()) } bind LogoutAware::class
    single { WithdrawalDataStorage(get<CosmosApplication>()) }

    viewModel { WithdrawalMainViewModel(get<WithdrawalRepository>(), get<CosmosApplication>(), get<LocalizationManager>(), get<NavAssistant>()) }
    // Receives the same WithdrawalRepository singleton that WithdrawalMainViewModel gets.
    viewModel { WithdrawalRequestsViewModel(get<WithdrawalRequestsDataStorage>(), get<WithdrawalRepository>(), get<PagedItemsWithDateHeadersMapper>(), get<LocalizationManager>(), get<CosmosApplication>()) }
}
