/*
 * Adapter for the customize-home-feed list: each CustomFeedOptionUiModel is shown in an
 * ItemCustomizeHomeFeedBinding row, and list changes are diffed off the main thread by type and
 * enabled state. When a row's icon is pressed, the caller's startDragging callback receives that
 * row's holder.
 */
package ua.ralnorex.cosmos.ui.home.feed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.ItemCustomizeHomeFeedBinding

/**
 * The lint warning is suppressed because the icon's touch listener below never calls performClick.
 */
@SuppressLint("ClickableViewAccessibility")
@StabilityInferred(parameters = 1)
class CustomizeHomeFeedAdapter (
  startDragging: (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit
) : AsyncListDifferDelegationAdapter<CustomFeedOptionUiModel>(
  CustomFeedOptionUiModel.diffCallback,
  adapterDelegateViewBinding<CustomFeedOptionUiModel, CustomFeedOptionUiModel, ItemCustomizeHomeFeedBinding>(
    ::inflateBinding,
    CustomFeedOptionIsForViewType(),
    ParentLayoutInflater,
    {
      /**
       * Runs on every bind, so the icon's touch listener is replaced each time and always refers
       * to the holder now showing this item.
       */
      bind {
        binding.setFeedOption(item)
        // Touching the icon starts dragging the row
        binding.iconImage.setOnTouchListener { _, event ->
          if (event.action == MotionEvent.ACTION_DOWN) {
            // Passes this view holder so the caller can begin dragging this particular row.
            startDragging(this)
          }
          // Returns true for every event, so the icon consumes all touches and gets no other touch
          // handling.
          true
        }
      }
    }
  )
) {
  companion object {
    /**
     * Passes false so the row is not attached to the parent here; RecyclerView attaches it itself.
     */
    private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemCustomizeHomeFeedBinding.inflate(inflater, parent, false)
  }
}
