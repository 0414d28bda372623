/*
 * Draws a white circle outline over an image for Glide. The source bitmap is copied unscaled onto
 * a new ARGB_8888 bitmap of the same size. A 2px ring is then stroked around the center. The
 * result keeps the source dimensions, and the disk cache key depends only on this class.
 */
package ua.ralnorex.cosmos.ui.languageselection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CircleBorderTransformation : BitmapTransformation() {

    companion object {
        private const val ID = "ua.ralnorex.cosmos.ui.languageselection.CircleBorderTransformation"
    }
    
    private val strokeWidth = 2
    private val strokeColor = Color.WHITE
    
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val size = minOf(width, height)
        
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@CircleBorderTransformation.strokeWidth.toFloat()
        }
        
        val bitmapPaint = Paint().apply {
            isAntiAlias = true
        }
        
        canvas.drawBitmap(toTransform, 0f, 0f, bitmapPaint)
        // The radius is cut by half the stroke width so that the whole ring stays inside the
        // shorter side. For example, a 100x80 image gives size 80 and radius 39, so the stroke
        // spans 38 to 40 from the center.
        canvas.drawCircle(width / 2f, height / 2f, size / 2f - strokeWidth / 2f, paint)
        
        return bitmap
    }
    
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A constant key means every instance shares Glide disk cache entries, which holds because
        // the stroke settings are fixed.
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }
}
