/*
 * Koin module registering a single ApiFactory and a single ApiManager, built from the application
 * instance and that factory.
 */
package ua.gartevan.cosmos.di

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.dsl.module
import ua.ralnorex.cosmos.api.http.rest.APIManagerImpl
import ua.ralnorex.cosmos.api.http.rest.ApiFactory
import ua.ralnorex.cosmos.api.http.rest.ApiManager

val apiModule = module {
    single { ApiFactory() }

    single<ApiManager> {
        APIManagerImpl(get<CosmosApplication>(), get<ApiFactory>())
    }
}
