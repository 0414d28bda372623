/*
 * Describes one request for the full-screen loading mask and its layout.
 */
package ua.ralnorex.cosmos.ui.loading

import androidx.annotation.DimenRes
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.loading.widget.base.MaskLoadingTickView

class MaskLoading(
    val isLoading: Boolean = false,
    val tickButton: MaskLoadingTickView? = null, // tick view
    val isBlockNavigationBar: Boolean = false, // 是否需要阻止操作底部navigation
    val shownTime: Long = 15 * 1_000L
) {

    @DimenRes
    val marginEndRes = R.dimen.B

    @DimenRes
    val marginStartRes = R.dimen.z

    companion object {

        private val defaultInstance: MaskLoading = MaskLoading()

        fun getDefault(): MaskLoading = defaultInstance

        /**
         * MaskLoading is not a data class, so this compares by identity: true for null and for
         * every instance except the shared default.
         */
        fun isDifferent(obj: MaskLoading?): Boolean {
            return this.getDefault() != obj
        }
    }
}
