/*
 * Supplies a LayoutInflater built from the context of whichever parent view group it is given.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

object AnalysisItemInflaterSecond : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) =
        LayoutInflater.from(parent.context)
}
