/*
 * Shows account info rows in a RecyclerView and opens a hint popup when a row's icon is tapped.
 * Diffing matches rows by id, and a changed value travels as a Bundle payload so that a row can be
 * updated without a full rebind. A shared hintVisible flag chooses between two ConstraintSets
 * cloned from one layout; setHintVisible changes the flag and sends a hint payload to every row,
 * while full binds read the flag. showPopup builds a Balloon under the tapped icon, fills it with
 * popupText and the item's HTML hint, and reports the item's analyticsLabelId through
 * onPopupShowCallback. setLifecycleOwner and setPopupText take effect only for popups built after
 * they are called.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar.adapter

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountInfoItemBinding
import com.skydoves.balloon.ArrowConstraints
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import ua.gartevan.cosmos.core.BindingHolder
import ua.gartevan.cosmos.utils.getThemeColor

class AccountInfoAdapter(
    private val context: Context,
    private val onPopupShowCallback: (Int) -> Unit
) : ListAdapter<AccountInfoItem, BindingHolder<AccountInfoItemBinding>>(COMPARATOR) {

    companion object {
        private const val HINT_VISIBILITY_PAYLOAD_KEY = "hint_visibility_payload"
        private const val VALUE_PAYLOAD_KEY = "item_value_payload"
        /**
         * Rows count as the same when their AccountInfoType matches, and as unchanged only when
         * all five data-class fields are equal.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<AccountInfoItem>() {
            override fun areItemsTheSame(oldItem: AccountInfoItem, newItem: AccountInfoItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AccountInfoItem, newItem: AccountInfoItem): Boolean {
                return oldItem == newItem
            }

            // Example: a value change from "100" to "120" yields a Bundle holding "120". If only
            // label or hintText differ, the super call returns null and the row gets a full bind.
            override fun getChangePayload(oldItem: AccountInfoItem, newItem: AccountInfoItem): Any? {
                return if (oldItem.value != newItem.value) {
                    Bundle().apply { putString(VALUE_PAYLOAD_KEY, newItem.value) }
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    /**
     * Read once at construction, in pixels, and baked into constraintsShown.
     */
    private val hintMargin = context.resources.getDimensionPixelSize(R.dimen.y)

    private val constraintsHidden = ConstraintSet().apply {
        clone(context, R.layout.e)
    }
    /**
     * Starts from the same layout as constraintsHidden, makes R.id.ec visible, and attaches
     * R.id.hh to its end and to its top and bottom.
     */
    private val constraintsShown = ConstraintSet().apply {
        clone(context, R.layout.e)
        setVisibility(R.id.ec, ConstraintSet.VISIBLE)
        connect(R.id.hh, ConstraintSet.START, R.id.ec, ConstraintSet.END, hintMargin)
        connect(R.id.hh, ConstraintSet.TOP, R.id.ec, ConstraintSet.TOP)
        connect(R.id.hh, ConstraintSet.BOTTOM, R.id.ec, ConstraintSet.BOTTOM)
    }

    /**
     * Full binds read this flag, so rows bound after setHintVisible match the current state.
     */
    private var hintVisible = false
    private var popupText = ""

    private lateinit var recyclerView: RecyclerView
    private var balloon: Balloon? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Adapter position of the row whose popup was opened last; it is used only to ignore a repeat
     * tap while that popup is showing.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setPopupText(text: String) {
        this.popupText = text
    }

    /**
     * recyclerView is lateinit and is set in onAttachedToRecyclerView, so a call with animate true
     * before attachment throws.
     */
    fun setHintVisible(isVisible: Boolean, animate: Boolean = true) {
        if (animate) {
            TransitionManager.beginDelayedTransition(recyclerView)
        }
        hintVisible = isVisible
        if (!isVisible) {
            dismissPopup()
        }
        // The payload lets rows already bound swap constraints without rebinding their item; with
        // zero items the range is empty and nothing is notified.
        notifyItemRangeChanged(0, itemCount, bundleOf(HINT_VISIBILITY_PAYLOAD_KEY to isVisible))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<AccountInfoItemBinding> {
        val binding = AccountInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingHolder(binding).apply {
            // The listener is set once per holder. The position is read at click time, so a
            // recycled holder acts on its current item.
            // The item's icon is its hint button.
            binding.iconImage.setOnClickListener {
                showPopup(this, it)
            }
        }
    }

    /**
     * Full bind path: sets the item, applies the constraints for the current flag, and
     * executePendingBindings pushes the binding into the views now instead of on the next frame.
     */
    override fun onBindViewHolder(holder: BindingHolder<AccountInfoItemBinding>, position: Int) {
        holder.binding.item = getItem(position)
        if (hintVisible) {
            constraintsShown.applyTo(holder.binding.itemLayout)
        } else {
            constraintsHidden.applyTo(holder.binding.itemLayout)
        }
        holder.binding.executePendingBindings()
    }

    /**
     * Ids come from the enum ordinal, so they stay unique only while each row has a distinct
     * AccountInfoType.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.ordinal.toLong()
    }

    /**
     * Only the first payload is read. If it is not a Bundle, or there are no payloads, the super
     * call performs a full bind.
     */
    override fun onBindViewHolder(holder: BindingHolder<AccountInfoItemBinding>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payloadBundle = payloads.firstOrNull() as? Bundle
            if (payloadBundle != null) {
                for (key in payloadBundle.keySet()) {
                    when (key) {
                        VALUE_PAYLOAD_KEY -> {
                            val textValue = payloadBundle.getString(key)
                            holder.binding.item = getItem(position)
                            holder.binding.executePendingBindings()
                            // Set after executePendingBindings, so the payload's string is what
                            // stays in the subtitle even where the binding wrote something else.
                            holder.binding.subtitleText.text = textValue
                        }
                        HINT_VISIBILITY_PAYLOAD_KEY -> {
                            // Uses the flag carried in the payload, which setHintVisible sets to
                            // the same value as hintVisible.
                            val state = payloadBundle.getBoolean(key)
                            if (state) {
                                constraintsShown.applyTo(holder.binding.itemLayout)
                            } else {
                                constraintsHidden.applyTo(holder.binding.itemLayout)
                            }
                        }
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    private fun showPopup(holder: BindingHolder<AccountInfoItemBinding>, view: View) {
        // A holder that has been removed or has not been laid out yet has no position, and the tap
        // is ignored.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // A second tap on the row whose popup is still showing does nothing; a tap on another row,
        // or after the popup has closed, replaces it.
        if (selectedPosition == holder.adapterPosition) {
            // Don't show popup twice for the same item
            balloon?.let {
                if (it.isShowing) {
                    return
                }
            }
        }
        // Closes any earlier popup first, so balloon refers to at most one popup.
        dismissPopup()
        selectedPosition = holder.adapterPosition
        val item = getItem(selectedPosition)

        val balloonBuilder = Balloon.Builder(view.context)
        balloonBuilder.setLayout(R.layout.u3)
        balloonBuilder.setBackgroundColor(view.context.getThemeColor(R.attr.U))
        balloonBuilder.setArrowOrientation(ArrowOrientation.TOP)
        balloonBuilder.setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
        balloonBuilder.setBalloonAnimation(BalloonAnimation.FADE)
        balloonBuilder.setCornerRadius(4f)
        balloonBuilder.setAlpha(0.9f)
        balloonBuilder.setMarginLeft(8)
        balloonBuilder.setMarginRight(8)
        // Outside touches leave the popup open; tapping R.id.K5, another row's icon, or calling
        // setHintVisible(false) closes it.
        balloonBuilder.setDismissWhenTouchOutside(false)
        balloonBuilder.setLifecycleOwner(lifecycleOwner)
        balloonBuilder.build()

        balloon = balloonBuilder.build().apply {
            getContentView()?.apply {
                // Safe calls mean that if the content lacks either id, that text is simply left
                // unset.
                findViewById<TextView>(R.id.K5)?.apply {
                    text = popupText
                    setOnClickListener { dismissPopup() }
                }
                findViewById<TextView>(R.id.LB)?.apply {
                    movementMethod = LinkMovementMethod.getInstance()
                    // hintText is parsed as HTML, and LinkMovementMethod makes the links in it
                    // tappable.
                    text = Utils.fromHtml(item.hintText)
                }
            }
        }
        balloon?.showAlignBottom(view)
        // Runs once for each popup shown and never for the ignored repeat taps.
        onPopupShowCallback(item.analyticsLabelId)
    }

    /**
     * When no popup is open this only leaves balloon null; clearing it lets the next tap on the
     * same row open a new popup.
     */
    fun dismissPopup() {
        balloon?.dismiss()
        balloon = null
    }
}
