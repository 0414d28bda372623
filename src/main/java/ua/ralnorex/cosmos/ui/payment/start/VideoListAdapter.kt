/*
 * Builds a list adapter delegate that renders VideoItem entries found in a mixed List<Any>,
 * inflating one row binding per view holder. createItemDelegate is the public entry and forwards
 * to the private builder. Each bind shows the item's name and wires a tap to send a SwitchVideo
 * action for that item.
 */
package ua.ralnorex.cosmos.ui.payment.start

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.DepositPopVideoRecordListItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.SwitchVideo
import ua.ralnorex.cosmos.ui.payment.entity.VideoItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun createItemDelegate(lifecycleOwner: LifecycleOwner, navHandler: NavActionHandler?) =
    itemAdapterDelegate(lifecycleOwner, navHandler)

private fun itemAdapterDelegate(lifecycleOwner: LifecycleOwner, navHandler: NavActionHandler?): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<VideoItem, Any, DepositPopVideoRecordListItemBinding>(
        { layoutInflater, parent ->
            DepositPopVideoRecordListItemBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        bind { payloads ->
            binding.rootLayout.setOnSingleClickListener {
                navHandler?.handle(SwitchVideo(item))
            }

            binding.titleText.text = item.name
        }
    }
}
