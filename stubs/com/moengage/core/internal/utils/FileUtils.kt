// Stand-in for the MoEngage SDK's file and image helpers in com.moengage.core.internal.utils:
// the application context, a URL's file name in the SDK's cache, and an image download.
package com.moengage.core.internal.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import java.security.MessageDigest

fun Context.getAppContext(): Context = applicationContext

fun String.toFileName(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun String.downloadImageBitmap(): Bitmap? = try {
    URL(this).openStream().use { BitmapFactory.decodeStream(it) }
} catch (t: Throwable) {
    null
}
