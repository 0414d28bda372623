/*
 * Picks the deep link an Intent carries, either a "url" string in its extras or its data Uri. Each
 * is accepted only when its scheme is one of the schemes named in string resources.
 */
package ua.ralnorex.cosmos.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ralmetro.android.R

internal fun Intent.extractDeepLinkUri(context: Context): Uri? {
    if (extras == null && (data == null || data == Uri.EMPTY))
        return null

    val appLinkUrl = extras?.getString("url")
    val sysLinkUri = data

    val containsSysLink = sysLinkUri != null && context.isSupportedScheme(sysLinkUri.scheme)
    val containsAppLink = appLinkUrl != null && context.isSupportedScheme(appLinkUrl.toUri()?.scheme)

    // When both sources qualify, the extras url wins over the data Uri.
    return when {
        containsSysLink && containsAppLink -> appLinkUrl.toUri()
        containsAppLink -> appLinkUrl.toUri()
        containsSysLink -> sysLinkUri
        else -> null
    }
}

internal fun String?.toUri(): Uri? {
    return this?.let { Uri.parse(this) }
}

internal fun Context.isAppSchemeUri(uri: Uri?): Boolean {
    // These are two of the three schemes that isSupportedScheme accepts; qr is left out.
    val schemes = arrayOf(
        getString(R.string.rr),
        getString(R.string.sr),
    )

    val scheme = uri?.scheme

    return scheme != null && scheme in schemes
}

internal fun Context.isSupportedScheme(scheme: String?): Boolean {
    val schemes = arrayOf(
        getString(R.string.qr),
        getString(R.string.rr),
        getString(R.string.sr),
    )

    return scheme != null && scheme in schemes
}
