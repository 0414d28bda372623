/*
 * Returns a LayoutInflater built from the parent view's context, for inflating row layouts.
 */
package ua.ralnorex.cosmos.ui.home.favourites

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentLayoutInflater : (ViewGroup) -> LayoutInflater {
  override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
