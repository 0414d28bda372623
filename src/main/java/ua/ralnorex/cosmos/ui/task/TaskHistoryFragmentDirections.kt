/*
 * Builds the NavDirections that move from the history screen to event detail, carrying the event
 * content as a string argument.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class TaskHistoryFragmentDirections private constructor() {
    private data class ToEventDetailFragment(
        private val content: String
    ) : NavDirections {

        override val actionId: Int = R.id.zC

        /**
         * Builds a fresh Bundle on each read, with the content under the "content" key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("content", this.content)
                return result
            }
    }

    companion object {
        fun toEventDetail(
            content: String
        ): NavDirections = ToEventDetailFragment(content)
    }
}
