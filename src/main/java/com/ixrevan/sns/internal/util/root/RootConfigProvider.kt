/*
 * Runs RootBeer's checks once, when the config is first requested, and returns the same
 * RootBeerConfig on every later call to this provider.
 */
package com.ixrevan.sns.internal.util.root

import android.content.Context
import com.scottyab.rootbeer.RootBeer

internal class RootConfigProvider(context: Context) {

    /**
     * No check runs when the provider is created; all of them wait for the first getRootConfig
     * call.
     */
    private val configLazy = lazy {
        val rootBeer = RootBeer(context)
        RootBeerConfig(
            detectRootManagementApps = rootBeer.detectRootManagementApps(),
            detectPotentiallyDangerousApps = rootBeer.detectPotentiallyDangerousApps(),
            checkForBinary = rootBeer.checkForBinary("su"),
            checkForDangerousProps = rootBeer.checkForDangerousProps(),
            checkForRWPaths = rootBeer.checkForRWPaths(),
            detectTestKeys = rootBeer.detectTestKeys(),
            checkSuExists = rootBeer.checkSuExists(),
            checkForRootNative = rootBeer.checkForRootNative(),
            checkForMagiskBinary = rootBeer.checkForMagiskBinary()
        )
    }

    fun getRootConfig(): RootBeerConfig = configLazy.value
}
