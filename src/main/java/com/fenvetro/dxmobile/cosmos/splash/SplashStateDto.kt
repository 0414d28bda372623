/*
 * Holds the two inputs the splash screen waits on: AppsFlyer status and UI config progress.
 */
package com.fenvetro.dxmobile.cosmos.splash

import ua.ralnorex.cosmos.manager.appsflyer.AppsFlyerStatus
import ua.ralnorex.cosmos.manager.appsflyer.Undefined

data class SplashStateDto(val appsFlyerStatus: AppsFlyerStatus, val uiConfigProgress: Boolean) {

    companion object {
        val EMPTY = SplashStateDto(Undefined, true)
    }
}
