/*
 * Shows a pending-bonus banner in place of the main banner while a bonus is in progress, and is
 * driven by a view model obtained through Koin's sharedViewModel. The init block subscribes to the
 * view model's LiveData on the fragment's view lifecycle. bindPendingBonus fills in and shows the
 * banner and hides the main one, onPendingBonusCompleted hides it and restores the main one, and
 * openPendingBonusFragment navigates to the pending bonus screen. bannerVisibilityBeforePending is
 * the state shared between showing and completing.
 */
package ua.gartevan.cosmos.ui.bonuses

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BannerPendingBonusLayoutBinding
import com.ralmetro.android.databinding.CosmosBannerLayoutBinding

import org.koin.android.viewmodel.compat.SharedViewModelCompat

import ua.ralnorex.cosmos.core.fragment.TriggerObserver
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.core.livedata.EventObserver

/**
 * Manages the pending bonus banner.
 *
 * @property fragment current fragment
 * @property bannerBinding main banner, hidden while the pending bonus banner is shown
 * @property pendingBonusBinding pending bonus banner
 * */
class BonusesBannerView(
    private val fragment: Fragment,
    private val bannerBinding: CosmosBannerLayoutBinding,
    private val pendingBonusBinding: BannerPendingBonusLayoutBinding,
) {

    /**
     * Koin's sharedViewModel delegate is lazy, so the view model is first resolved when
     * observeViewModel reads it.
     */
    private val viewModel: BonusesBannerViewModel by SharedViewModelCompat.sharedViewModel(
        fragment,
        BonusesBannerViewModel::class.java
    )

    /**
     * The main banner's visibility from before the pending bonus banner took its place; null
     * while the pending banner is not shown.
     */
    private var bannerVisibilityBeforePending: Int? = null

    /**
     * Runs in the constructor, so the fragment's view must already exist, because
     * fragment.viewLifecycleOwner throws when it does not.
     */
    init {
        observeViewModel()
        setupClickListener()
    }

    private fun setupClickListener() {
        pendingBonusBinding.rootLayout.setOnClickListener { handleBannerClick(it) }
    }

    private fun handleBannerClick(view: View) {
        viewModel.onBannerClicked()
    }

    private fun observeViewModel() {
        // Observing trigger gives the bonus-progress source added in the view model an active
        // observer, which is what lets updateBonusStatus run.
        viewModel.trigger.observe(fragment.viewLifecycleOwner, TriggerObserver(javaClass.name))
        viewModel.pendingBonusLiveData.observe(fragment.viewLifecycleOwner, Observer(::bindPendingBonus))
        // Completion and open requests arrive wrapped in Event and go through EventObserver, while
        // the pending bonus is plain state and is re-bound on every emission.
        viewModel.completedEventLiveData.observe(fragment.viewLifecycleOwner, EventObserver(::onPendingBonusCompleted))
        viewModel.openBonusEventLiveDataForView.observe(fragment.viewLifecycleOwner, EventObserver(::openPendingBonusFragment))
    }

    private fun bindPendingBonus(pendingBonus: PendingBonusTO) {
        pendingBonusBinding.titleText.text = fragment.getString(
            R.string.pending_bonus_banner_title,
            PriceUtils.getCurrencySymbol(viewModel.app.account) + pendingBonus.amount
        )

        pendingBonusBinding.amountText.text = pendingBonus.currentPointsAmount.toString()
        pendingBonusBinding.statusText.text = pendingBonus.targetAmountOfPoints.toString()
        // A zero target is caught first, because the double division would otherwise give Infinity
        // or NaN; for example, 30 current and 120 target give 30*100.0/120 = 25.0, which becomes
        // 25.
        pendingBonusBinding.progressBar.progress = if (pendingBonus.targetAmountOfPoints == 0)
            0
        else {
            val value = pendingBonus.currentPointsAmount * 100.0 / pendingBonus.targetAmountOfPoints.toDouble()
            value.toInt()
        }

        pendingBonusBinding.root.visibility = View.VISIBLE
        // Saves the visibility only on the first bind, so re-binding while the banner is shown
        // does not record the GONE set on the next line as the original.
        if (bannerVisibilityBeforePending == null) bannerVisibilityBeforePending = bannerBinding.root.visibility
        bannerBinding.root.visibility = View.GONE
        startProgressAnimation()
    }

    /**
     * Runs for each completion event, even if the banner was never shown; in that case the saved
     * value is null, the main banner keeps its visibility, and the state machine update is still
     * requested.
     */
    private fun onPendingBonusCompleted(ignore: Unit) {
        pendingBonusBinding.root.visibility = View.GONE
        // The main banner gets back the visibility it had before the pending bonus banner.
        bannerVisibilityBeforePending?.let { bannerBinding.root.visibility = it }
        bannerVisibilityBeforePending = null
        UserInfoLO.getInstance(viewModel.app.registry).requestStateMachineUpdate()
    }

    /**
     * Requires the host activity to be a CosmosMainActivity; the bundle value selects the pending
     * bonus screen.
     */
    private fun openPendingBonusFragment(ignore: Unit) {
        (fragment.activity as CosmosMainActivity).openFragment(bundleOf("default_fragment_key" to "PENDING_BONUS"))
    }

    /**
     * Fades the progress bar from transparent to opaque over 1000 ms each time a bonus is bound.
     */
    private fun startProgressAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1.0f).apply {
            interpolator = DecelerateInterpolator()
            duration = 1000
        }

        // false means the set does not share an interpolator, so the alpha animation keeps its own
        // DecelerateInterpolator.
        val animationDrawable = AnimationSet(false).apply {
            addAnimation(alphaAnimation)
        }

        pendingBonusBinding.progressBar.startAnimation(animationDrawable)
    }
}
