/*
 * Shows instrument rows with sell and buy prices and price-change colours in a RecyclerView,
 * matching list items by id and by equals. When a matched item's contents differ, the comparator
 * packs only the changed fields into a Bundle. The payload overload of onBindViewHolder then
 * writes just those fields into the existing views, and falls back to a full bind when no payload
 * arrives. Click listeners are attached once per holder and look up the item from the holder's
 * position at click time. They pass the symbol and name to an optional listener, except that a
 * sell click can show a toast instead.
 */
package ua.gartevan.cosmos.ui.instrument.grid.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InstrumentItemBinding
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.gartevan.cosmos.core.BindingHolder
import ua.gartevan.cosmos.core.message_displaying.toast.ShowToastInterface
import ua.gartevan.cosmos.utils.makePriceSpannable
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * Base class representing adapter for instruments list
 */
open class BaseInstrumentListAdapter(
    private var clickListener: InstrumentItemClickListener? = null,
) : ListAdapter<InstrumentInfoItem, BindingHolder<InstrumentItemBinding>>(COMPARATOR) {

	companion object {

		/**
		 * Bundle keys written by getChangePayload and read back by the payload bind; each field
		 * that can change on its own has one key.
		 */
		private const val PIP_COUNT_PAYLOAD = "pip_count_payload"
		private const val SELL_TEXT_PAYLOAD = "sell_text_payload"
		private const val BUY_TEXT_PAYLOAD = "buy_text_payload"
		private const val DIFF_VALUE_PAYLOAD = "diff_value_payload"
		private const val CAN_BUY_PAYLOAD = "can_buy_payload"
		private const val CAN_SELL_PAYLOAD = "can_sell_payload"
		private const val ABSOLUTE_TO_PERCENT_PAYLOAD = "absolute_to_percent_payload"
		private const val BUY_RATE_CHANGE_PAYLOAD = "buy_rate_change_payload"
		private const val SELL_RATE_CHANGE_PAYLOAD = "sell_rate_change_payload"

		/**
		 * Ids decide whether two entries are the same row; equals decides whether that row needs
		 * rebinding at all.
		 */
		private val COMPARATOR = object : DiffUtil.ItemCallback<InstrumentInfoItem>() {

			override fun areItemsTheSame(
				oldItem: InstrumentInfoItem,
				newItem: InstrumentInfoItem
			): Boolean = oldItem.id == newItem.id

			override fun areContentsTheSame(
				oldItem: InstrumentInfoItem,
				newItem: InstrumentInfoItem
			): Boolean = oldItem == newItem

			// DiffUtil calls this only for the same id with unequal contents. The pip count is
			// added whenever either price text changes, because the payload bind needs it to
			// format the new text. Example: only the sell text changes from "1.2345" to "1.2350",
			// so the bundle holds the pip count and the sell text, and the buy view is left
			// untouched.
			override fun getChangePayload(
				oldItem: InstrumentInfoItem,
				newItem: InstrumentInfoItem
			): Any? {
				val bundle = Bundle()
				val pipCountPayload =
					if (oldItem.tradeSellBtnTxt != newItem.tradeSellBtnTxt
						|| oldItem.tradeBuyBtnTxt != newItem.tradeBuyBtnTxt
					) PIP_COUNT_PAYLOAD to newItem.pipCount else null
				pipCountPayload?.let { (key, value) ->
					bundle.putInt(key, value)
				}
				if (oldItem.tradeSellBtnTxt != newItem.tradeSellBtnTxt) {
					bundle.putString(SELL_TEXT_PAYLOAD, newItem.tradeSellBtnTxt)
				}
				if (oldItem.tradeBuyBtnTxt != newItem.tradeBuyBtnTxt) {
					bundle.putString(BUY_TEXT_PAYLOAD, newItem.tradeBuyBtnTxt)
				}
				if (oldItem.diff != newItem.diff) bundle.putSerializable(
					DIFF_VALUE_PAYLOAD,
					newItem.diff
				)
				// The text object is compared as it is, but its resolve() result is stored, so the
				// payload bind receives a plain String.
				if (oldItem.absoluteToPercentText != newItem.absoluteToPercentText) bundle.putString(
					ABSOLUTE_TO_PERCENT_PAYLOAD,
					newItem.absoluteToPercentText.resolve()
				)
				if (oldItem.canSell != newItem.canSell) bundle.putBoolean(
					CAN_SELL_PAYLOAD,
					newItem.canSell
				)
				if (oldItem.canBuy != newItem.canBuy) bundle.putBoolean(
					CAN_BUY_PAYLOAD,
					newItem.canBuy
				)
				if (oldItem.sellRateDirection != newItem.sellRateDirection) {
					bundle.putSerializable(SELL_RATE_CHANGE_PAYLOAD, newItem.sellRateDirection)
				}
				if (oldItem.buyRateDirection != newItem.buyRateDirection) {
					bundle.putSerializable(BUY_RATE_CHANGE_PAYLOAD, newItem.buyRateDirection)
				}
				return bundle
			}
		}
	}

	/**
	 * Resolved from Koin lazily, on first use; in this code that is only the non-margin sell case.
	 */
	private val toast: ShowToastInterface by KoinJavaComponent.inject(ShowToastInterface::class.java)

	/**
	 * Full bind, used for new rows and when no payload applies. executePendingBindings applies the
	 * data-binding variable at once rather than on the next frame.
	 */
	override fun onBindViewHolder(
		holder: BindingHolder<InstrumentItemBinding>,
		position: Int,
	) {
		val instrumentItem = getItem(position)
		val binding = holder.binding
		binding.nameView.setPriceChangeColor(instrumentItem.diff)
		binding.item = instrumentItem
		binding.secondLabelView.text = makePriceSpannable(
			instrumentItem.tradeSellBtnTxt, instrumentItem.pipCount
		)
		binding.rightValueView.text = makePriceSpannable(
			instrumentItem.tradeBuyBtnTxt, instrumentItem.pipCount
		)
		binding.firstLabelView.setPriceChangeColor(instrumentItem.sellRateDirection)
		binding.leftValueView.setPriceChangeColor(instrumentItem.buyRateDirection)
		binding.executePendingBindings()
	}

	override fun onBindViewHolder(
		holder: BindingHolder<InstrumentItemBinding>,
		position: Int,
		payloads: MutableList<Any>,
	) {
		// An empty payload list asks for a full rebind; super forwards it to the two-argument
		// overload above.
		if (payloads.isEmpty()) {
			super.onBindViewHolder(holder, position, payloads)
			return
		}
		// Each bundle holds only what changed since the one before it, so all are applied in order.
		val bundle = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }
		val binding = holder.binding
		for (key in bundle.keySet()) {
			when (key) {
				// Has no view of its own; it is read by the two price-text branches, and getInt
				// returns 0 if the key is absent.
				PIP_COUNT_PAYLOAD -> {}
				SELL_TEXT_PAYLOAD -> binding.secondLabelView.text =
					makePriceSpannable(bundle.getString(key, ""), bundle.getInt(PIP_COUNT_PAYLOAD))
				BUY_TEXT_PAYLOAD -> binding.rightValueView.text =
					makePriceSpannable(bundle.getString(key, ""), bundle.getInt(PIP_COUNT_PAYLOAD))
				// The diff value stored by the comparator is read back as a PriceChangeDirection
				// to colour the name view.
				DIFF_VALUE_PAYLOAD -> {
					val diffDirection = bundle.getSerializable(DIFF_VALUE_PAYLOAD) as
							PriceChangeDirection
					binding.nameView.setPriceChangeColor(diffDirection)
				}
				// The buy flag enables the badge container and the sell flag the action container,
				// the same views that onCreateViewHolder wires to buy and sell clicks.
				CAN_BUY_PAYLOAD -> binding.badgeContainer.isEnabled = bundle.getBoolean(key)
				CAN_SELL_PAYLOAD -> binding.actionContainer.isEnabled = bundle.getBoolean(key)
				ABSOLUTE_TO_PERCENT_PAYLOAD ->
					binding.nameView.text = bundle.getString(ABSOLUTE_TO_PERCENT_PAYLOAD)
				SELL_RATE_CHANGE_PAYLOAD -> binding.firstLabelView.setPriceChangeColor(
					bundle.getSerializable(key) as PriceChangeDirection
				)
				BUY_RATE_CHANGE_PAYLOAD -> binding.leftValueView.setPriceChangeColor(
					bundle.getSerializable(key) as PriceChangeDirection
				)
			}
		}
	}

	/**
	 * Listeners are set here rather than in bind, so a rebind never adds them again, and each
	 * handler reads the position only when clicked.
	 */
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): BindingHolder<InstrumentItemBinding> = BindingHolder(
		binding = InstrumentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
	).apply {
		binding.rootLayout.setOnSingleClickListener {
			handleItemClick(this,this@BaseInstrumentListAdapter)
		}
		binding.actionContainer.setOnSingleClickListener {
			handleSellClick(this,this@BaseInstrumentListAdapter)
		}
		binding.badgeContainer.setOnSingleClickListener {
			handleBuyClick(this,this@BaseInstrumentListAdapter)
		}
	}

	/**
	 * Returns the same id that areItemsTheSame compares; this matters when the owner turns on
	 * stable ids.
	 */
	override fun getItemId(position: Int) = getItem(position).id

	/**
	 * Passing null stops item, sell and buy clicks from being forwarded.
	 */
	fun setItemClickListener(listener: InstrumentItemClickListener?) {
		clickListener = listener
	}

	private fun handleItemClick(
		holder: BindingHolder<InstrumentItemBinding>,
		adapter: BaseInstrumentListAdapter
	) {
		// -1 is RecyclerView.NO_POSITION, reported while the holder is being removed or awaiting
		// layout; returning skips a getItem call with an invalid index.
		if (holder.adapterPosition == -1) return
		val item = adapter.getItem(holder.adapterPosition)
		adapter.clickListener?.onItemClick(
			instrumentSymbol = item.symbol,
			instrumentName = item.name
		)
	}

	private fun handleSellClick(
		holder: BindingHolder<InstrumentItemBinding>,
		adapter: BaseInstrumentListAdapter
	) {
		if (holder.adapterPosition == -1) return
		val item = adapter.getItem(holder.adapterPosition)
		val context: Context = holder.binding.root.context.applicationContext
		// The toast replaces the listener call only when all three hold: the application is a
		// CosmosApplication, the current account is non-margin and the item cannot be sold; in
		// every other case the click is forwarded.
		if(context is CosmosApplication && ManageAccountUtils.isCurrentAccountNonMargin(context) && item.canSell.not()) {
			adapter.toast.showLocalizedToast(R.string.non_margin_sell_unavailable)
		} else {
			adapter.clickListener?.onSellClick(
				instrumentSymbol = item.symbol,
				instrumentName = item.name
			)
		}
	}

	/**
	 * Unlike sell, buy clicks are forwarded without checking canBuy or the account type.
	 */
	private fun handleBuyClick(
		holder: BindingHolder<InstrumentItemBinding>,
		adapter: BaseInstrumentListAdapter
	) {
		if (holder.adapterPosition == -1) return
		val item = adapter.getItem(holder.adapterPosition)
		adapter.clickListener?.onBuyClick(
			instrumentSymbol = item.symbol,
			instrumentName = item.name
		)
	}

	interface InstrumentItemClickListener {
		fun onItemClick(instrumentSymbol: String, instrumentName: String)
		fun onSellClick(instrumentSymbol: String, instrumentName: String)
		fun onBuyClick(instrumentSymbol: String, instrumentName: String)
	}
}
