/*
 * Re-anchors the picker's To view so its top and bottom edges are constrained to the top and
 * bottom of the view with the given id.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import androidx.constraintlayout.widget.ConstraintSet

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CountryPickerBinding

fun CountryPickerBinding.alignArrowToView(arrowRelativeId: Int) {
    ConstraintSet().apply {
        // Cloning copies the container's current constraints first, so applyTo changes only these
        // two connections and keeps the rest of the layout.
        clone(container)
        connect(
            R.id.To,
            ConstraintSet.BOTTOM,
            arrowRelativeId,
            ConstraintSet.BOTTOM
        )
        connect(
            R.id.To,
            ConstraintSet.TOP,
            arrowRelativeId,
            ConstraintSet.TOP
        )
        applyTo(container)
    }
}
