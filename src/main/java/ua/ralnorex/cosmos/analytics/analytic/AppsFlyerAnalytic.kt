/*
 * Carries the application that the AppsFlyer conversion listener reads preferences through.
 */
package ua.ralnorex.cosmos.analytics.analytic

import com.fenvetro.dxmobile.cosmos.CosmosApplication

class AppsFlyerAnalytic {

    lateinit var app: CosmosApplication

    companion object
}
