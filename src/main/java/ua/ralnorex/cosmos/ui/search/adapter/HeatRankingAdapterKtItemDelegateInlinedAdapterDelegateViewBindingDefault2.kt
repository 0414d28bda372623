/*
 * Supplies the LayoutInflater for row inflation, always taken from the parent view's context.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object HeatRankingAdapterKtItemDelegateInlinedAdapterDelegateViewBindingDefault2 : Function1<ViewGroup, LayoutInflater> {
  override fun invoke(parent: ViewGroup): LayoutInflater {
    return LayoutInflater.from(parent.context)
  }
}
