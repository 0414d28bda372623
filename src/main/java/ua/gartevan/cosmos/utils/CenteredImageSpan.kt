package ua.gartevan.cosmos.utils

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * iconDrawable must be assigned, with bounds set, before getSize runs, or lateinit throws.
 */
class CenteredImageSpan protected constructor() : ImageSpan(null as Bitmap?) {
    
    lateinit var iconDrawable: Drawable

    override fun getDrawable(): Drawable = iconDrawable

    // Переопределяем метод для изменения вертикального размещения
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The width returned is bounds.right, not bounds.width().
        val drawableBounds = iconDrawable.bounds
        // fm is null when only the width is requested, so the metrics are left alone.
        fm?.let {
            // Получаем размеры текста
            val fontMetrics = paint.fontMetricsInt
            val heightText = fontMetrics.descent - fontMetrics.ascent
            
            // Высота картинки
            val heightImage = drawableBounds.height()
            // Смещение: чтобы картинка оказалась посередине относительно текста
            val offset = (heightText - heightImage) / 2

            // Устанавливаем метрики, которые определяют вертикальное размещение ImageSpan
            // ascent – отрицательное значение, поэтому смещение добавляем к ascent и descent
            fm.ascent = fontMetrics.ascent + offset
            fm.top = fontMetrics.top + offset
            fm.bottom = fontMetrics.bottom + offset
            fm.descent = fontMetrics.descent + offset
        }
        // Возвращаем полную ширину изображения
        return drawableBounds.right
    }
}
