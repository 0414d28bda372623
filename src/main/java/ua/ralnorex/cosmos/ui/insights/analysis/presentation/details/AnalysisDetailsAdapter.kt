/*
 * setItems replaces the whole list and rebinds every row. Each bind clears item_layout and fills
 * it again from its section, so any holder can be reused for any section.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.AnalysisDetailsItemBinding
import ua.gartevan.cosmos.utils.getThemeColor

/**
 * Sections of the analysis details screen: the header heads item_layout, a text body goes to
 * value_text, and the price levels are listed as rows under the header.
 */
class AnalysisDetailsAdapter : RecyclerView.Adapter<AnalysisDetailsAdapter.ViewHolder>() {

    private var items: List<AnalysisDetailsItem> = emptyList()

    fun setItems(items: List<AnalysisDetailsItem>) {
        this.items = items
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AnalysisDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(private val binding: AnalysisDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AnalysisDetailsItem) {
            val context = binding.root.context
            binding.itemLayout.orientation = LinearLayout.VERTICAL
            // Holders are recycled, so without this the previous section's header and rows would
            // stay alongside the new ones.
            binding.itemLayout.removeAllViews()
            binding.itemLayout.addView(TextView(context).apply { text = item.header })
            when (val content = item.content) {
                is AnalysisDetailsContent.Text -> {
                    binding.valueText.isVisible = true
                    binding.valueText.text = content.text
                }

                is AnalysisDetailsContent.Numbers -> {
                    // Hidden so a recycled holder does not keep the text of a Text section.
                    binding.valueText.isVisible = false
                    content.items.forEach { number ->
                        binding.itemLayout.addView(TextView(context).apply {
                            // Example: number 1.25 with label abc gives the line "1.25 abc", drawn
                            // in the theme colour of number.color.
                            text = "${number.number} ${number.label}"
                            setTextColor(context.getThemeColor(number.color))
                        })
                    }
                }
            }
        }
    }
}
