package ua.ralnorex.cosmos.ui.onboarding.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The answers list of the quick quiz (layout onboarding_quiz_quick). The screen drives it through
 * the plain RecyclerView API.
 */
class KeyboardRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
