package ua.ralnorex.cosmos.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Row of partly overlapping images on the home bonus cards. The layouts only place it; its images
 * are added as child views.
 */
class OverlappingImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
