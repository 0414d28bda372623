/*
 * Reads the app's version name and code from the package manager, falling back to empty strings,
 * and builds request headers from the version name and current language. openAppStorePage tries
 * the main store URI template and then a fallback one.
 */
package ua.gartevan.cosmos.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.net.toUri
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.utils.LanguageUtils

fun Application.getVersionName() =
    try {
        packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

fun Application.getVersionCode() =
    try {
        packageManager.getPackageInfo(packageName, 0).versionCode.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

/**
 * The language comes from matching the current format locale to a language in LanguageUtils.
 */
fun CosmosApplication.createRequestHeaders(): MarketsRequestHeaders =
    MarketsRequestHeaders(
        getVersionName(),
        LanguageUtils.findLanguageForLocale(localizationManager.getCurrentFormatLocale()).name,
    )

fun Activity.openAppStorePage() {
    val appPackageName = packageName
    try {
        startActivity(Intent(Intent.ACTION_VIEW, getString(R.string.app_page_uri, appPackageName).toUri()))
    } catch (e: Exception) {
        // Used when starting the first intent throws, for example when no activity can handle that
        // URI; an error here is not caught.
        startActivity(Intent(Intent.ACTION_VIEW, getString(R.string.app_page_fallback_uri, appPackageName).toUri()))
    }
}
