/*
 * Fills RecyclerView rows from a list of FeedItemModel objects, with each row inflated through
 * view binding. setItems replaces the whole list and redraws every row. onBindViewHolder writes
 * the title, subtitle and time for the item at the bound position. It also attaches a click
 * handler that passes that item to the callback set by setOnItemClickListener. The application
 * object supplies resources and date formatting.
 */
package ua.gartevan.cosmos.ui.feeds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FeedItemLayoutBinding
import ua.gartevan.cosmos.core.BindingHolder

class FeedAdapter(private val app: CosmosApplication) : RecyclerView.Adapter<BindingHolder<FeedItemLayoutBinding>>() {

    private val items: MutableList<FeedItemModel> = ArrayList()

    private var onItemClickListener: ((item: FeedItemModel) -> Unit)? = null

    fun setOnItemClickListener(listener: ((item: FeedItemModel) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setItems(news: List<FeedItemModel>) {
        items.clear()
        items.addAll(news)
        notifyDataSetChanged()
    }

    private fun dispatchItemClick(item: FeedItemModel, view: View) {
        onItemClickListener?.invoke(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<FeedItemLayoutBinding> {
        val binding = FeedItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<FeedItemLayoutBinding>, position: Int) {
        val news = items[position]
        holder.binding.titleView.text = news.formattedTitle
        // Flagged wires get a start drawable, and their subtitle text is left as it is. Any other
        // wire is shown as text, and a string resource is used when the wire is null or empty.
        if (news.isDowJonesWire) {
            holder.binding.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(app, R.drawable.pe),
                null,
                null,
                null,
            )
        } else {
            holder.binding.subtitleView.text = news.wire.takeIf { !it.isNullOrEmpty() } ?: app.getString(R.string.Ax)
        }
        holder.binding.timeView.text = news.getFormattedDate(app)
        // The handler is set on every bind, so a recycled row reports the item it now shows.
        holder.binding.root.setOnClickListener { view -> dispatchItemClick(news, view) }

    }

    override fun getItemCount() = items.size

}
