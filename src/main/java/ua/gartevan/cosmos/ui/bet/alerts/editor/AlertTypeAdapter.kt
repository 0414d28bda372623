/*
 * Lists the alert types as rows and shows which one is currently selected. Each row's label is
 * looked up through the app's localization manager using the item's titleResId. A row is marked
 * enabled only when its alertType equals the selected type passed to the constructor. Tapping a
 * row passes that row's item to the listener set with setClickListener; until a listener is set,
 * taps do nothing.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.databinding.AlertTypeItemBinding
import ua.gartevan.cosmos.core.BindingHolder
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertDataHelperImpl

class AlertTypeAdapter(
    private val app: CosmosApplication,
    private val items: Array<AlertDataHelperImpl>,
    private val selectedAlertType: AlertTypeEnum
) : RecyclerView.Adapter<BindingHolder<AlertTypeItemBinding>>() {

    private var clickListener: ((AlertDataHelperImpl) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<AlertTypeItemBinding> {
        return BindingHolder(AlertTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingHolder<AlertTypeItemBinding>, position: Int) {
        // The selection is fixed when the adapter is built and nothing here rebinds it, so showing
        // a different selection needs a new adapter.
        holder.binding.enabled = (selectedAlertType == items[position].alertType)
        holder.binding.label = app.localizationManager.getText(items[position].titleResId)
        // The lambda keeps the position it was bound with, and it reads clickListener only when
        // tapped, so the listener can be set after rows are bound.
        holder.binding.root.setOnClickListener { clickListener?.invoke(items[position]) }
    }

    fun setClickListener(listener: ((AlertDataHelperImpl) -> Unit)) {
        clickListener = listener
    }
}
