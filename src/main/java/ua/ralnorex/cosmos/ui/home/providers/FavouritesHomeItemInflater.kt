/*
 * Gets a LayoutInflater for a parent view by reading the context it carries.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

private class FavouritesHomeItemInflater
    : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
