/*
 * Pairs each favourite state with the drawable used for its icon.
 */
package ua.ralnorex.cosmos.ui.favourites

import androidx.annotation.DrawableRes
import com.ralmetro.android.R

enum class FavoriteStatus(@DrawableRes val iconRes: Int) {

    FAVORITE(R.drawable.ic_favorite_selected),
    NONE(R.drawable.ic_favorite_unselected);

    companion object
}
