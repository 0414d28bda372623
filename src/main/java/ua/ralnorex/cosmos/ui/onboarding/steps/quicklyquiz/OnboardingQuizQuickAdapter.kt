/*
 * Shows each page of a quick onboarding quiz as a card holding its own vertical list of answers,
 * where each outer item is one page's List<OnboardingQuizQuickModel>. Binding a page builds a
 * fresh OnboardingQuizQuickItemAdapter, sizes and margins the card by position, and submits the
 * page's models. Tapping an ItemClick answer saves it through viewModel.saveAnswer and then runs
 * callback, while tapping ItemOther copies the name of the selected ItemClick answer into its
 * defaultAnswerWhenEmpty. Unless the tap only closes the keyboard, selection then moves to the
 * tapped row and the inner list is redrawn.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.databinding.OnboardingQuizQuickItemBinding
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingQuizQuickModel

@SuppressLint("ALL")
class OnboardingQuizQuickAdapter(
    viewModel: OnboardingQuizQuickViewModel,
    private val callback: () -> Unit,
) : BaseMultiItemAdapter<List<OnboardingQuizQuickModel>>() {

    init {
        // Every page uses type 0, and onItemViewType returns 0, so this one listener creates and
        // binds all pages.
        addItemType(
            0,
            object : OnMultiItemAdapterListener<List<OnboardingQuizQuickModel>, OnboardingQuizQuickItemBindingVH> {

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): OnboardingQuizQuickItemBindingVH {
                    return OnboardingQuizQuickItemBindingVH(
                        OnboardingQuizQuickItemBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }

                override fun onBind(
                    holder: OnboardingQuizQuickItemBindingVH,
                    position: Int,
                    item: List<OnboardingQuizQuickModel>?
                ) {
                    // A new inner adapter and listener are built on every bind, so selection
                    // survives rebinding only through the models' own select fields.
                    val adapter = OnboardingQuizQuickItemAdapter().apply {
                        // The top activity is read once per bind and used for both keyboard
                        // checks.
                        val activity = ActivityUtils.getTopActivity()
                        setOnItemClickListener { _, _, itemPosition ->
                            val model = getItem(itemPosition)
                            if (model is OnboardingQuizQuickModel.ItemClick) {

                                // A tap while the keyboard is open only closes it
                                if (KeyboardUtils.isSoftInputVisible(activity)) {
                                    KeyboardUtils.hideSoftInput(activity)
                                    return@setOnItemClickListener
                                }
                                KeyboardUtils.hideSoftInput(activity)
                                // The answer is saved before callback runs.
                                viewModel.saveAnswer(model.question, model.answer)
                                callback()
                            } else if (model is OnboardingQuizQuickModel.ItemOther) {
                                // If several ItemClick rows are marked selected, the last one in
                                // list order sets the value.
                                items.forEach {
                                    if (it.select) {
                                        if (it is OnboardingQuizQuickModel.ItemClick) {
                                            model.defaultAnswerWhenEmpty = it.answer.name
                                        }
                                    }
                                }
                            }
                            // This leaves selected only the models equal (==) to the tapped one.
                            items.forEach {
                                it.select = (model == it)
                            }
                            // The whole inner list is redrawn because select may change on several
                            // rows.
                            notifyDataSetChanged()
                        }
                    }
                    holder.binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                        // The width is ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(34f) on each side, capped
                        // at SizeUtils.dp2px(307f).
                        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(34f) * 2
                        val maxWidth = SizeUtils.dp2px(307f)
                        // Example: a 1080 px screen at density 3 gives 1080 - 2*102 = 876, under
                        // the 921 px cap; a 1440 px screen gives 1236, capped to 921.
                        val lastWidth = width.coerceAtMost(maxWidth)
                        this.width = lastWidth
                        // The first page takes a 34dp start margin, the last a 34dp end margin,
                        // and neighbours are 14dp apart. A single page takes the first branch, so
                        // its end margin is only 7dp.
                        if (position == 0) {
                            setMarginStart(SizeUtils.dp2px(34f))
                            setMarginEnd(SizeUtils.dp2px(7f))
                        } else if (position == itemCount - 1) {
                            setMarginStart(SizeUtils.dp2px(7f))
                            setMarginEnd(SizeUtils.dp2px(34f))
                        } else {
                            setMarginStart(SizeUtils.dp2px(7f))
                            setMarginEnd(SizeUtils.dp2px(7f))
                        }
                    }
                    holder.binding.recyclerView.adapter = adapter
                    holder.binding.recyclerView.layoutManager =
                        LinearLayoutManager(holder.binding.recyclerView.context)
                    adapter.submitList(item)
                }

                // Makes each page span the full width in grid or staggered layouts.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            },
        ).onItemViewType { _, _ ->
            0
        }
    }

    companion object

    /**
     * Holds the binding so onBind can reach the root view and the inner recyclerView.
     */
    class OnboardingQuizQuickItemBindingVH(val binding: OnboardingQuizQuickItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
