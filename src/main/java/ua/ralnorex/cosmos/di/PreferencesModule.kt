/*
 * Registers two Koin singletons: the SharedPreferencesManager interface bound to an implementation
 * built from the Android context, and an EventSharedPreferencesManager built from the application.
 */
package ua.ralnorex.cosmos.di

import com.fenvetro.dxmarket.client.ui.generic.event.EventSharedPreferencesManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManagerImpl

val preferencesModule = module {

    single<SharedPreferencesManager> {
        SharedPreferencesManagerImpl(androidContext())
    }

    single {
        // Koin's get throws on first resolution if no CosmosApplication definition exists in the
        // graph.
        val app = get<CosmosApplication>()
        EventSharedPreferencesManager(app)
    }
}
