/*
 * Builds NavDirections for navigation actions leaving the task center screen. Each one pairs a
 * fixed action ID with a Bundle of string arguments, which is built again on every read of
 * arguments.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

/**
 * The private constructor means the class is reached only through its companion factory.
 */
class TaskCenterFragmentDirections private constructor() {
  private data class ToEventDetailFragment(
    val content: String
  ) : NavDirections {
    override val actionId: Int = R.id.zC

    /**
     * Each access returns a new Bundle holding content under the key "content", so callers never
     * share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("content", this.content)
        return result
      }
  }

  private data class ToBonusHistoryFragment(
    val type: String = "1"
  ) : NavDirections {
    override val actionId: Int = R.id.MC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // When no type is given, the Bundle carries the default "1".
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    fun toEventDetailFragment(content: String): NavDirections = ToEventDetailFragment(content)
  }
}
