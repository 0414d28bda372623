/*
 * Returns a LayoutInflater from the parent view's context, used to inflate feed option rows.
 */
package ua.ralnorex.cosmos.ui.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentLayoutInflater : (ViewGroup) -> LayoutInflater {
  override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
