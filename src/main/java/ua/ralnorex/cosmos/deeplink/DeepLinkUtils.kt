package ua.ralnorex.cosmos.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ralmetro.android.R

internal fun Intent.extractDeepLinkUri(context: Context): Uri? {
    if (extras == null && (data == null || data == Uri.EMPTY))
        return null

    val uri1 = extras?.getString("url")
    val uri2 = data

    val containsSysLink = uri2 != null && context.isSupportedScheme(uri2.scheme)
    val containsAppLink = uri1 != null && context.isSupportedScheme(uri1.toUri()?.scheme)

    // When both the "url" extra and the intent data carry a supported scheme, the extra wins.
    return when {
        containsSysLink && containsAppLink -> uri1.toUri()
        containsAppLink -> uri1.toUri()
        containsSysLink -> uri2
        else -> null
    }
}

internal fun String?.toUri(): Uri? {
    return this?.let { Uri.parse(this) }
}

/**
 * Accepts only two of the three schemes that isSupportedScheme accepts; comparison is exact and
 * case-sensitive.
 */
internal fun Context.isAppSchemeUri(uri: Uri?): Boolean {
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
