/*
 * Shows a bottom sheet that lists deposit bonus tiers. Callers go through show, which reuses any
 * instance already registered under the class's simple name in the host fragment's child manager,
 * hands it the bonus list, and calls show only when that instance has no dialog yet. The list is
 * kept only in a field set before showing, so a fragment recreated by the system without it
 * dismisses itself instead of rendering. Once the view exists, a one-shot layout listener expands
 * the sheet, and the list height is capped to fit its rows.
 */
package ua.ralnorex.cosmos.ui.task.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogTieredRewardsBinding
import kotlin.math.min
import ua.ralnorex.cosmos.base.BaseBottomSheet
import ua.ralnorex.cosmos.ui.task.adapter.TieredRewardsAdapter
import ua.ralnorex.cosmos.ui.task.model.DepositBonusModel

class TieredRewardsDialogFragment : BaseBottomSheet<DialogTieredRewardsBinding>() {

  private lateinit var adapter: TieredRewardsAdapter
  private lateinit var bonusModels: List<DepositBonusModel>

  companion object {
    fun show(fragment: Fragment, bonusModels: List<DepositBonusModel>) {
      val tag = TieredRewardsDialogFragment::class.java.simpleName
      val dialog = fragment.childFragmentManager.findFragmentByTag(tag)
        as? TieredRewardsDialogFragment ?: TieredRewardsDialogFragment()

      dialog.setBonusModels(bonusModels)

      // A reused instance that already has a dialog only receives the new list and is not shown a
      // second time.
      if (dialog.dialog == null) {
        dialog.show(fragment.childFragmentManager, tag)
      }
    }
  }

  private fun setBonusModels(bonusModels: List<DepositBonusModel>) {
    this.bonusModels = bonusModels
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // bonusModels is lateinit and is set only through show; reading it unset would throw in
    // setupRewardsList, so the sheet closes and skips all setup.
    if (!::bonusModels.isInitialized) {
      dismissAllowingStateLoss()
      return
    }
    setupBottomSheetBehavior(view)
    setupRewardsList()
  }

  private fun setupBottomSheetBehavior(view: View) {
    val vto = view.viewTreeObserver

    // The bottom-sheet container has a measured height only after layout, so the behaviour is
    // configured during the first global layout pass.
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))?.let { d ->
          val behaviour = BottomSheetBehavior.from(d)

          // Peek height is the sheet height capped at 90% of the display: on a 2000 px screen, a
          // 2100 px sheet peeks at 1800 px.
          val maxPeekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.90).toInt()
          val peekHeight = min(d.height, maxPeekHeight)

          behaviour.peekHeight = peekHeight
          // With skipCollapsed set and the state set to expanded, the sheet opens fully and a
          // downward drag hides it instead of stopping at the peek height.
          behaviour.skipCollapsed = true
          behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The listener removes itself after one pass; the observer is read again because the one
        // captured earlier may no longer be alive, and removing from a dead observer throws.
        val currentVto = view.viewTreeObserver
        if (currentVto.isAlive) {
          currentVto.removeOnGlobalLayoutListener(this)
        }
      }
    })
  }

  private fun setupRewardsList() {
    adapter = TieredRewardsAdapter(bonusModels)

    binding.apply {
      closeIcon.setOnClickListener { onCloseClick() }
      tiersList.adapter = this@TieredRewardsDialogFragment.adapter
      tiersList.layoutManager = LinearLayoutManager(activity)
      // Height is the smaller of 60% of ScreenUtils.getScreenHeight() and bonusModels.size times
      // SizeUtils.dp2px(90f).
      tiersList.layoutParams = (tiersList.layoutParams as ViewGroup.MarginLayoutParams).apply {
        // With 3 tiers the list is 270 dp, exactly three rows; with 20 tiers it stops at 60% of
        // the screen and scrolls; an empty list gets height 0.
        height = min(
          (ScreenUtils.getScreenHeight() * 0.6f).toInt(),
          bonusModels.size * SizeUtils.dp2px(90f)
        )
      }
    }
  }

  private fun onCloseClick() {
    dismissAllowingStateLoss()
  }

  override fun getLayoutId(): Int = R.layout.dialog_tiered_rewards

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run before the dialog is created, which is why it is called in onCreate.
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
  }
}
