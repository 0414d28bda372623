/*
 * Registers Koin factory definitions for converters, transformers and builders that turn
 * application, repository and localization data into banner, account and insights models. Each
 * factory builds a new instance on every resolution, so nested graphs are rebuilt fresh for each
 * consumer rather than shared. Koin resolves get() lazily when a definition is requested, so the
 * order of declarations inside this module does not matter, and InstrumentStreamProvider can be
 * declared after the transformer that needs it.
 */
package ua.gartevan.cosmos.di

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.dsl.module
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannersConverter
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannersConverterImpl
import ua.ralnorex.cosmos.data.managers.InstrumentStreamProvider
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementConverter
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementConverterImpl
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementTransformer
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementTransformerImpl
import ua.ralnorex.cosmos.ui.account.status.builders.AccountStateListBuilder
import ua.ralnorex.cosmos.ui.account.status.builders.AccountStatusItemsBuilder
import ua.ralnorex.cosmos.ui.account.status.builders.AccountStatusStatesBuilder
import ua.ralnorex.cosmos.ui.account.status.transformers.AccountStatusTransformer
import ua.ralnorex.cosmos.ui.insights.calendar.unils.TCEventsTransformer
import ua.ralnorex.cosmos.ui.insights.calendar.unils.TCEventsTransformerImpl
import ua.ralnorex.cosmos.ui.insights.news.utils.TCArticlesTransformer
import ua.ralnorex.cosmos.ui.insights.news.utils.TCArticlesTransformerImpl
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository

val converterModule = module {
    // The application and DeeplinkParser are not declared in this module, so the started Koin
    // graph has to provide them, or resolving this converter throws.
    factory<BannersConverter> { BannersConverterImpl(get<CosmosApplication>(), get<DeeplinkParser>()) }

    factory<AccountStatementTransformer> { AccountStatementTransformerImpl(get<CosmosApplication>()) }
    factory<AccountStatementConverter> { AccountStatementConverterImpl(get<CosmosApplication>()) }

    // Its InstrumentStreamProvider comes from the factory declared below, so each
    // TCArticlesTransformerImpl receives its own provider instead of a shared one.
    factory<TCArticlesTransformer> {
        TCArticlesTransformerImpl(
            get<CosmosApplication>(),
            get<CategoriesTreeDataManager>(),
            get<InstrumentStreamProvider>(),
            get<LocalizationManager>()
        )
    }

    // Wraps TradingInstrumentsRepository, and as a factory two consumers asking for it never share
    // an instance.
    factory<InstrumentStreamProvider> { InstrumentStreamProvider(get<TradingInstrumentsRepository>()) }

    factory<TCEventsTransformer> { TCEventsTransformerImpl(get<CosmosApplication>()) }

    factory<AccountStatusTransformer> { AccountStatusTransformer() }
    factory<AccountStatusStatesBuilder> { AccountStatusStatesBuilder() }
    factory<AccountStatusItemsBuilder> {
        AccountStatusItemsBuilder(get<AccountStatusTransformer>(), get<AccountStatusStatesBuilder>())
    }

    // Resolving this builds four new objects from this module: the list builder, the items
    // builder, the status transformer and the states builder. AccountRepository and
    // LocalizationManager must come from elsewhere in the graph.
    factory<AccountStateListBuilder> {
        AccountStateListBuilder(
            get<CosmosApplication>(),
            get<AccountRepository>(),
            get<LocalizationManager>(),
            get<AccountStatusItemsBuilder>()
        )
    }
}
