/*
 * Supplies a LayoutInflater built from the parent view group's context for inflating rows.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

object LatestNewsInflater: (ViewGroup) -> LayoutInflater {
    override operator fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

}
