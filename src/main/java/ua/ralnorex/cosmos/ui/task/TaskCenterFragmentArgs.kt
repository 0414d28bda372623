/*
 * Reads the selectIndex navigation argument from a Bundle into an immutable args object, using 0
 * when the key is absent.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import androidx.navigation.NavArgs

data class TaskCenterFragmentArgs(
    val selectIndex: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskCenterFragmentArgs {
            bundle.classLoader = TaskCenterFragmentArgs::class.java.classLoader
            val __selectIndex : Int
            // The containsKey check makes the default explicit; getInt alone would also give 0 for
            // a missing key.
            if (bundle.containsKey("selectIndex")) {
                __selectIndex = bundle.getInt("selectIndex")
            } else {
                __selectIndex = 0
            }
            return TaskCenterFragmentArgs(__selectIndex)
        }
    }
}
