// Stand-in for the MoEngage SDK's link helpers in com.moengage.core.internal.utils: a deep link
// with its key-value pairs as query parameters, and whether the device can show a web view.
package com.moengage.core.internal.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

fun buildUri(url: String, kvPairs: Map<String, Any>?): Uri {
    val builder = Uri.parse(url).buildUpon()
    kvPairs?.forEach { (key, value) -> builder.appendQueryParameter(key, value.toString()) }
    return builder.build()
}

fun isWebViewEnabled(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
