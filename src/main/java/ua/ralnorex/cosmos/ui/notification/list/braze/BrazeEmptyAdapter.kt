/*
 * Supplies the layout shown for an empty content-card list by replacing how the Braze empty
 * adapter creates its view holder.
 */
package ua.ralnorex.cosmos.ui.notification.list.braze

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.braze.ui.contentcards.adapters.EmptyContentCardsAdapter
import com.ralmetro.android.databinding.BrazeListEmptyBinding

class BrazeEmptyAdapter() : EmptyContentCardsAdapter() {
    /**
     * Inflates without attaching so the RecyclerView adds the row itself; the anonymous holder
     * binds no data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
                BrazeListEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ) {}
}
