package ua.ralnorex.cosmos.ui.pagedlist

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import org.koin.java.KoinJavaComponent

/**
 * The app's LocalizationManager from Koin, for code that has no injection of its own (list items,
 * adapters, transformations).
 */
fun getLocalizationManager(): LocalizationManager =
    KoinJavaComponent.get(LocalizationManager::class.java)

/**
 * Maps a string resource to its localization key; the LocalizationManager does the mapping.
 */
fun stringKeyMapper(): LocalizationManager = getLocalizationManager()
