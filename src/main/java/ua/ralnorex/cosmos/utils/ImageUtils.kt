package ua.ralnorex.cosmos.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * A copy of the bitmap with its corners rounded by radius pixels.
 */
fun Bitmap.toRoundedBitmap(radius: Int): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(this@toRoundedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    val radiusPx = radius.toFloat()
    Canvas(output).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radiusPx, radiusPx, paint)
    return output
}

/**
 * Mirrors the drawable in right-to-left layouts; without a drawable nothing changes.
 */
fun ImageView.setAutoMirrored(value: Boolean) {
    val current: Drawable = drawable ?: return
    current.isAutoMirrored = value
}
