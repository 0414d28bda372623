/*
 * Glide target that stores a loaded bitmap in a shared sparse array under its position, increments
 * a shared counter and asks the item's chart to redraw. All four lateinit fields must be set
 * before a load completes, or onResourceReady throws. Failed and cleared loads change nothing.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseArray

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralmetro.android.databinding.HomeTopMoversItemBinding

import kotlin.jvm.internal.Ref

class TopMoversBitmapTarget : CustomTarget<Bitmap>() {
    lateinit var bitmaps: SparseArray<Bitmap>
    var position: Int = 0
    lateinit var loadedCount: Ref.IntRef
    lateinit var binding: HomeTopMoversItemBinding
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        bitmaps.put(position, bitmap)
        // The counter is an IntRef box, so several targets given the same box add to one total.
        loadedCount.element++
        binding.chart.invalidate()
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
    override fun onLoadFailed(errorDrawable: Drawable?) = Unit
}
