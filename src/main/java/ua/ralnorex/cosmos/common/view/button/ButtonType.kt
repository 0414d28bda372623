/*
 * Pairs each button style with background and text colour selector resource ids.
 */
package ua.ralnorex.cosmos.common.view.button

import com.ralmetro.android.R

enum class ButtonType(
    val bgSelector: Int,
    val textColorSelector: Int
) {

    PRIMARY(R.drawable.f0, R.color.u),

}
