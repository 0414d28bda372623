/*
 * Moves a button row in the social buttons layout so it sits directly above the button that
 * matches a stored social network type and is centred horizontally on it. The whole change runs
 * inside runCatching, so any exception is logged and never thrown.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import ua.gartevan.cosmos.utils.logDebug

/** Adds the button row above the last used social network button */
private fun LogInFragment.applyLastSocialType(scope: CoroutineScope, socialNetworkType: String) {
    logDebug(scope, "fifi initLastSocialType=$socialNetworkType")

    runCatching {
        // Stops quietly when getBindingFrom returns null.
        val binding = getBindingFrom() ?: return@runCatching
        if (socialNetworkType.isBlank()) return@runCatching
        // Only the exact strings FACEBOOK, GOOGLE and APPLE match. Any other value, lowercase
        // included, leaves the layout untouched.
        val startDstId = when (socialNetworkType) {
            "FACEBOOK" -> R.id.fa
            "GOOGLE" -> R.id.Ib
            "APPLE" -> R.id.q1
            else -> return@runCatching
        }

        with(binding.socialButtons) {
            val constraintLayout = rootLayout
            val buttonRow = buttonRow.apply { visibility = View.VISIBLE }
            val constraintSet = ConstraintSet()
            // Cloning copies the layout's current constraints, so applyTo keeps every other view
            // where it was.
            constraintSet.clone(constraintLayout)
            // Linking the row's bottom to the target's top puts it above the target. The START and
            // END links together centre it on the target.
            constraintSet.connect(
                buttonRow.id, ConstraintSet.BOTTOM,
                startDstId, ConstraintSet.TOP
            )
            constraintSet.connect(
                buttonRow.id, ConstraintSet.START,
                startDstId, ConstraintSet.START
            )
            constraintSet.connect(
                buttonRow.id, ConstraintSet.END, startDstId,
                ConstraintSet.END
            )
            constraintSet.applyTo(constraintLayout)
        }
    }.onFailure {
        logDebug(scope, "fifi LogInFragment initLastSocialType onFailure=${it.message}")
    }
}
