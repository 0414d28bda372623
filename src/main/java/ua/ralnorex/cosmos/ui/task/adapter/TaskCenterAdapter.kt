package ua.ralnorex.cosmos.ui.task.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.delegate.RadiusTextViewDelegate
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemTaskCenterBinding
import com.ralmetro.android.databinding.ItemTaskCenterEventsBinding
import com.ralmetro.android.databinding.ItemTaskCenterHeadBinding
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.core.action.navigation.OpenEventDetails
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.custom.CenteredImageSpan
import ua.ralnorex.cosmos.ui.task.model.TaskCenterModel
import ua.ralnorex.cosmos.ui.task.model.TaskStatus
import ua.ralnorex.cosmos.ui.task.model.mapper.FinishStatus
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.adapter.formatAmount
import ua.ralnorex.cosmos.ui.utils.formatTimestamp
import ua.ralnorex.cosmos.ui.utils.htmlToSpanned

@SuppressLint("ALL")
class TaskCenterAdapter(
    private val onExpired: (() -> Unit)?,
    onEventClick: (OpenEventDetails) -> Unit,
) : BaseMultiItemAdapter<TaskCenterModel>() {

    class LayoutTaskCenterHeadVH @SuppressLint("ALL") constructor(
        val binding: ItemTaskCenterHeadBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class LayoutTaskCenterItemVH @SuppressLint("ALL") constructor(
        val binding: ItemTaskCenterBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class LayoutTaskCenterEventsItemVH @SuppressLint("ALL") constructor(
        val binding: ItemTaskCenterEventsBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object

    private val localizationManager: LocalizationManager by KoinJavaComponent.inject(LocalizationManager::class.java)
    private val uiConfigManager: UIConfigManager by KoinJavaComponent.inject(UIConfigManager::class.java)

    // Rebinds the list every second so the countdowns stay current
    private val refreshHandler: Handler = object : Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (itemCount > 0) {
            // Rebinding every row is what moves renderCountdown forward. Anything done in onBind
            // therefore runs once a second for each visible row.
            notifyDataSetChanged()
        }
        // Reschedules itself on every tick, even when the list is empty. The loop only ends when
        // line 472 removes the pending message. Without this line the countdown would advance once
        // and then stop.
        refreshHandler.sendMessageDelayed(Message.obtain(refreshHandler, 0), 1000)
        true
    }) {
    }

    init {
        addItemType(0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskCenterModel, LayoutTaskCenterHeadVH> {
            // Spans the full row width when the list uses a grid.
            override fun isFullSpanItem(itemType: Int): Boolean = true

            override fun onBind(holder: LayoutTaskCenterHeadVH, position: Int, item: TaskCenterModel?) {
                if (item is TaskCenterModel.Header) {
                    // Not-started tasks hide both header parts. Every other status shows them.
                    if (item.status == TaskStatus.NOT_STARTED.code) {
                        holder.binding.textFirst.visibility = View.GONE
                        holder.binding.layoutRoot.visibility = View.GONE
                    } else {
                        holder.binding.textFirst.visibility = View.VISIBLE
                        holder.binding.layoutRoot.visibility = View.VISIBLE
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): LayoutTaskCenterHeadVH {
                val view = ItemTaskCenterHeadBinding.inflate(LayoutInflater.from(context), parent, false)
                return LayoutTaskCenterHeadVH(view)
            }
        })
            .addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskCenterModel, LayoutTaskCenterItemVH> {
                override fun onBind(holder: LayoutTaskCenterItemVH, position: Int, item: TaskCenterModel?) {
                    // Items of any other class leave the holder unbound.
                    with(item as? TaskCenterModel.Item ?: return) {
                        val color = ContextCompat.getColor(
                            context,
                            if (uiConfigManager.isDarkTheme) R.color.p else R.color.q
                        )
                        holder.binding.radiusRelativeLayout.getDelegate()
                            .setBackgroundColor(color)
                            .init()
                        // INVISIBLE keeps the icon's space, so the layout does not shift between
                        // rows.
                        holder.binding.imageSecond.visibility =
                            if (depositBonusDetails.isEmpty()) View.INVISIBLE else View.VISIBLE

                        if (id != null) {
                            holder.binding.radiusTextThird.text =
                                localizationManager.getText(R.string.HL, id.toString())
                        } else {
                            // An empty string clears a label left over from a recycled row.
                            holder.binding.radiusTextThird.text = ""
                        }

                        holder.binding.imageFirst.setImageResource(R.drawable.nc)

                        holder.binding.textFourth.text = title
                        holder.binding.textSecond.text = description
                        holder.binding.textFirst.text = bonusAmount
                        holder.binding.textThird.text = remark

                        when {
                            isFinished -> {
                                // Finished rows are dimmed to 60%. The else branch must reset the
                                // alpha to 1 for recycled views.
                                holder.binding.rootLayout.alpha = 0.6f
                                holder.binding.radiusTextSecond.visibility = View.VISIBLE
                                val delegate: RadiusTextViewDelegate = holder.binding.radiusTextSecond.getDelegate()
                                // Passing 0 clears any drawable a recycled view kept. Only
                                // FINISHED shows the icon.
                                delegate.setRightDrawable(if (status == TaskStatus.FINISHED.code) R.drawable.dc else 0)
                                delegate.init()
                                holder.binding.radiusTextFirst.visibility = View.GONE
                                holder.binding.radiusTextSecond.text = button
                            }

                            else -> {
                                holder.binding.rootLayout.alpha = 1f
                                holder.binding.radiusTextSecond.visibility = View.GONE
                                holder.binding.radiusTextFirst.visibility = View.VISIBLE
                                when (status) {
                                    // Not-started and expired tasks still show the button, but it
                                    // is disabled.
                                    TaskStatus.NOT_STARTED.code,
                                    TaskStatus.EXPIRED.code,
                                        -> holder.binding.radiusTextFirst.isEnabled = false

                                    else -> holder.binding.radiusTextFirst.isEnabled = true
                                }
                                holder.binding.radiusTextFirst.text = button
                            }
                        }
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): LayoutTaskCenterItemVH {
                    val view = ItemTaskCenterBinding.inflate(LayoutInflater.from(context), parent, false)
                    return LayoutTaskCenterItemVH(view)
                }
            })
            .addItemType(2, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskCenterModel, LayoutTaskCenterEventsItemVH> {
                override fun isFullSpanItem(itemType: Int): Boolean = true

                override fun onBind(holder: LayoutTaskCenterEventsItemVH, position: Int, item: TaskCenterModel?) {
                    with(item as? TaskCenterModel.EventsItem ?: return) {
                        val title =
                            SpannableStringBuilder(title.orEmpty().htmlToSpanned().trim())

                        val icon = ContextCompat.getDrawable(context, R.drawable.Mb) ?: return
                        icon.let {
                            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                            val imageSpan = CenteredImageSpan(it)

                            // The last appended character carries the icon and the click target
                            title.append("   ")

                            // Only the final space carries the icon. The two spaces before it
                            // separate the icon from the title text.
                            title.setSpan(imageSpan, title.length - 1, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            val clickableSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // An empty or null descriptionUrl opens the rich text with the
                                    // default type. Any other value opens the URL with type URL.
                                    onEventClick.invoke(
                                        if (TextUtils.isEmpty(descriptionUrl)) OpenEventDetails(
                                            descriptionRichText.orEmpty()
                                        ) else OpenEventDetails(
                                            descriptionUrl.orEmpty(),
                                            TaskCenterModel.EventsItem.RichType.URL
                                        )
                                    )

                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    // Keeps the span's colour handling but removes the underline
                                    // that ClickableSpan adds by default.
                                    ds.isUnderlineText = false
                                }

                            }


                            // Uses the same one-character range as the image span, so only the
                            // icon reacts to taps, not the title.
                            title.setSpan(
                                clickableSpan,
                                title.length - 1,
                                title.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            holder.binding.textFifth.text = title
                            // ClickableSpan only receives taps when a movement method like this is
                            // set.
                            holder.binding.textFifth.movementMethod = LinkMovementMethod.getInstance()


                        }

                        Glide.with(context)
                            .load(imageUrl)
                            .into(holder.binding.imageFirst)




                        val subtitleStr = subTitle
                        if (subtitleStr.isNullOrEmpty()) {
                            holder.binding.textEleventh.visibility = View.GONE
                        } else {
                            holder.binding.textEleventh.visibility = View.VISIBLE
                            holder.binding.textEleventh.text = subtitleStr.htmlToSpanned().trim()
                        }

                        rewardDistributionRules.let {
                            if (!it.isNullOrEmpty()) {
                                holder.binding.textTenth.visibility = View.VISIBLE
                                holder.binding.textTenth.text = it
                            } else {
                                holder.binding.textTenth.visibility = View.GONE
                            }
                        }

                        val targetAmount = progress?.targetAmount
                        val currentAmount = progress?.currentAmount

                        if (currentAmount == null || targetAmount == null) {
                            holder.binding.layoutSecond.visibility = View.GONE
                        } else {
                            holder.binding.layoutSecond.visibility = View.VISIBLE

                            // The !! cannot fail here, because targetAmount and currentAmount are
                            // only non-null when progress is non-null.
                            val blocks = progress!!.blocks
                            if (blocks.isNullOrEmpty()) {
                                holder.binding.layoutConstraint.visibility = View.GONE
                                holder.binding.layoutThird.visibility = View.VISIBLE

                                // If formatAmount gives "50" and "200", the text is "$50/$200" and
                                // the green span covers "$50".
                                val amountString = "$${currentAmount.formatAmount()}/$${targetAmount.formatAmount()}"
                                val spannableString = SpannableString(amountString)
                                val currentAmountLength = "$${currentAmount.formatAmount()}".length
                                val greenColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.n))
                                spannableString.setSpan(greenColorSpan, 0, currentAmountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                                holder.binding.textFirst.text = spannableString
                                // Max is set before progress so the new progress value is not
                                // clamped to the previous row's max. Both values are truncated by
                                // toInt.
                                holder.binding.progressBar.max = targetAmount.toInt()
                                holder.binding.progressBar.progress = currentAmount.toInt()
                            } else {
                                holder.binding.layoutConstraint.visibility = View.VISIBLE
                                holder.binding.layoutThird.visibility = View.GONE
                                holder.binding.dividerView.visibility = View.VISIBLE

                                val bannerCascadeView = holder.binding.recyclerView.apply {
                                    visibility = View.VISIBLE
                                    adapter = BlockProgressAdapter(progress!!)
                                }

                                // Overwrites the subtitle set above and forces the view visible,
                                // so in block mode the subtitle is never shown.
                                holder.binding.textEleventh.apply {
                                    visibility = View.VISIBLE
                                    val takePart = progress!!

                                    // Highest block whose target the current amount has reached
                                    var selectedBlock: TaskCenterResponse.Block = takePart.blocks[0]

                                    // Keeps the last block in list order whose target is met. This
                                    // is the highest one only if the blocks come in ascending
                                    // target order.
                                    takePart.blocks.forEach {
                                        if (takePart.currentAmount >= it.targetAmount) {
                                            selectedBlock = it
                                        }
                                    }


                                    // Below the first block's target, the text prompts for that
                                    // first target. Condition "6" picks the alternate strings here
                                    // and below.
                                    if (takePart.blocks[0].targetAmount > takePart.currentAmount) {
                                        text = localizationManager.getText(
                                            when (takePart.condition) {
                                                "6" -> R.string.l20
                                                else -> R.string.h20
                                            },
                                            "${takePart.blocks[0].targetAmount} USD"
                                        )

                                    } else {
                                        // Discount method "1" shows the selected block's
                                        // requirement. Any other value shows the accumulated
                                        // obtained amount.
                                        text = when (selectedBlock.discountMethod) {
                                            "1" -> localizationManager.getText(
                                                when (takePart.condition) {
                                                    "6" -> R.string.k20
                                                    else -> R.string.g20
                                                },
                                                "${takePart.currentAmount} USD",
                                                "${selectedBlock.requirement} USD"
                                            )

                                            else -> localizationManager.getText(
                                                when (takePart.condition) {
                                                    "6" -> R.string.k20
                                                    else -> R.string.g20
                                                },
                                                "${takePart.currentAmount} USD",
                                                "${takePart.accumulateObtainedAmount} USD"
                                            )
                                        }
                                    }

                                }
                                val linearLayoutManager = LinearLayoutManager(
                                    bannerCascadeView.context,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                                bannerCascadeView.layoutManager = linearLayoutManager
                                bannerCascadeView.clearOnScrollListeners()
                                bannerCascadeView.addOnScrollListener(
                                    object : RecyclerView.OnScrollListener() {
                                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                            holder.binding.dividerView.visibility =
                                                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == blocks.size - 1) {
                                                    View.GONE
                                                } else {
                                                    View.VISIBLE
                                                }

                                        }
                                    })
                                // Sets the divider state before any scroll happens, since
                                // onScrolled has not fired yet for this bind.
                                holder.binding.dividerView.visibility =
                                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == blocks.size - 1) {
                                        View.GONE
                                    } else {
                                        View.VISIBLE
                                    }
                            }
                        }

                        // Only UNFINISHED rows that are in progress show the live countdown.
                        // Not-started rows show the start time with a disabled button.
                        when (finishStatus) {
                            FinishStatus.UNFINISHED -> {
                                holder.binding.layoutFourth.alpha = 1f

                                holder.binding.textEighth.visibility = View.GONE
                                holder.binding.textNinth.visibility = View.GONE
                                holder.binding.textTwelfth.visibility = View.VISIBLE

                                if (inProgress) {
                                    // Until the task is activated, the localized text replaces the
                                    // server-provided buttonText.
                                    holder.binding.textTwelfth.text = if (activated) {
                                        buttonText.orEmpty()
                                    } else {
                                        localizationManager.getText(R.string.Ao)
                                    }
                                    holder.binding.textTwelfth.isEnabled = true
                                    holder.binding.textTwelfth.setTextColor(
                                        ContextCompat.getColor(
                                            context, R.color.H1
                                        )
                                    )
                                    holder.binding.textTwelfth.setBackgroundResource(R.drawable.Q)
                                    renderCountdown(holder, endTimeLong)
                                } else {
                                    // Hidden because only in-progress rows show countdown boxes.
                                    // Recycled views may still have it visible.
                                    holder.binding.layoutFirst.visibility = View.GONE
                                    holder.binding.textTwelfth.text =
                                        localizationManager.getText(R.string.b20)
                                    holder.binding.textSeventh.text =
                                        localizationManager.getText(R.string.e20)
                                    holder.binding.textSixth.text = startTime

                                    holder.binding.textTwelfth.isEnabled = false
                                    holder.binding.textTwelfth.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.M1
                                        )
                                    )
                                    holder.binding.textTwelfth.setBackgroundResource(R.drawable.S)
                                }
                            }

                            FinishStatus.FINISHED,
                            FinishStatus.EXPIRED,
                                -> {
                                holder.binding.layoutFourth.alpha = 0.6f
                                holder.binding.layoutFirst.visibility = View.GONE
                                holder.binding.textSeventh.text =
                                    localizationManager.getText(R.string.V10)
                                holder.binding.textSixth.text = endTime

                                holder.binding.textEighth.visibility = View.VISIBLE
                                // A null issuedTime hides the line rather than leaving a recycled
                                // value. An empty string still shows it.
                                if (issuedTime == null) {
                                    holder.binding.textNinth.visibility = View.GONE
                                } else {
                                    holder.binding.textNinth.text = issuedTime
                                    holder.binding.textNinth.visibility = View.VISIBLE
                                }
                                holder.binding.textTwelfth.visibility = View.GONE

                                // Only FINISHED gets the check-mark drawable. EXPIRED clears it,
                                // because the row may have been recycled from a finished one.
                                if (finishStatus == FinishStatus.FINISHED) {
                                    holder.binding.textEighth.text =
                                        localizationManager.getText(R.string.AL)
                                    holder.binding.textEighth.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, R.drawable.dc, 0
                                    )
                                } else {
                                    holder.binding.textEighth.text =
                                        localizationManager.getText(R.string.yg0)
                                    holder.binding.textEighth.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, 0, 0
                                    )
                                }
                            }
                        }
                    }

                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): LayoutTaskCenterEventsItemVH {
                    val view = ItemTaskCenterEventsBinding.inflate(LayoutInflater.from(context), parent, false)
                    return LayoutTaskCenterEventsItemVH(view)
                }
            })
            .onItemViewType { position, list -> list[position].itemType }


        // Starts the one-second rebind loop when the adapter is built, before it is attached. Only
        // this line starts it, so after a detach and reattach the countdowns stay frozen.
        refreshHandler.sendMessageDelayed(Message.obtain(refreshHandler, 0), 1000)
    }

    private fun renderCountdown(holder: LayoutTaskCenterEventsItemVH, endTimeLong: Long) {
        // Example: 3,725,000 ms left gives 0 days, 1 hour, 2 minutes and 5 seconds, shown as 1h 2m
        // 5s. 90,061,000 ms is over a day, so it shows 1d 1h 1m.
        val dif = endTimeLong - System.currentTimeMillis()
        if (dif > 0) {
            val days = dif / (24 * 3600 * 1000L)
            val hours = dif % (24 * 3600 * 1000L) / (3600 * 1000L)
            val minute = dif % (3600 * 1000L) / (60 * 1000L)
            val second = dif % (60 * 1000L) / 1000
            // Clears the end date left over from an expired bind, because the countdown boxes take
            // its place.
            holder.binding.textSixth.text = ""
            holder.binding.layoutFirst.visibility = View.VISIBLE

            // Over a day left: days/hours/minutes, otherwise hours/minutes/seconds
            if (dif > 24 * 3600 * 1000L) {
                holder.binding.radiusTextFirst.text = "$days"
                holder.binding.textSecond.text = "d"


                holder.binding.radiusTextThird.text = "$hours"
                holder.binding.textFourth.text = "h"


                holder.binding.radiusTextSecond.text = "$minute"
                holder.binding.textThird.text = "m"
            } else {
                holder.binding.radiusTextFirst.text = "$hours"
                holder.binding.textSecond.text = "h"


                holder.binding.radiusTextThird.text = "$minute"
                holder.binding.textFourth.text = "m"


                holder.binding.radiusTextSecond.text = "$second"
                holder.binding.textThird.text = "s"
            }
            holder.binding.textSeventh.text = localizationManager.getText(R.string.c20)
        } else {
            holder.binding.layoutFirst.visibility = View.GONE
            // Once the end time has passed, the fixed end date replaces the countdown.
            holder.binding.textSixth.text = endTimeLong.formatTimestamp("dd/MM/yyyy")
            holder.binding.textSeventh.text = localizationManager.getText(R.string.V10)
            // Runs on every bind of an in-progress row whose end time has passed. With the
            // one-second rebind it can fire again and again, so the callback must tolerate
            // repeated calls.
            onExpired?.invoke()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops the pending tick. Otherwise the main looper keeps posting ticks and keeps this
        // adapter reachable after the list is gone.
        refreshHandler.removeCallbacksAndMessages(null)
    }
}
