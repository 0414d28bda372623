package ua.ralnorex.cosmos.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root container of the main screen's layout; it stacks the navigation host, the bottom bar and
 * the loader and progress overlays.
 */
class ClickInterceptorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
