package ua.ralnorex.cosmos.common.view.viewpager.inifinite

import android.view.View

/**
 * Interface definition for a callback to be invoked when a item view was clicked.
 */
interface OnItemClickListener {

    /**
     * Callback method to be invoked when an item in this viewGroup has been clicked.
     *
     * @param view The view within the item that was clicked
     * @param position The position of the view
     */
    fun onItemClick(view: View, position: Int)
}
