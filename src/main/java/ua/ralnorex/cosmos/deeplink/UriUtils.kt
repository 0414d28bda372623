package ua.ralnorex.cosmos.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The Uri of a link, or null for a null link.
 */
fun parseUri(link: String?): Uri? = link?.let { Uri.parse(it) }

/**
 * Like parseUri, with Uri.EMPTY for a null link.
 */
@JvmName("parseUriOrEmpty")
fun String?.parseUri(): Uri = parseUri(this) ?: Uri.EMPTY

/**
 * True when an app on the device can view the uri.
 */
fun canOpenUri(context: Context, uri: Uri): Boolean =
    Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.packageManager) != null
