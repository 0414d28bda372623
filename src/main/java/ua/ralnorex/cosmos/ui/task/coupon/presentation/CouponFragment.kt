/*
 * Shows a paged coupon list with pull-to-refresh and load-more, and lets the user claim, activate
 * or open each coupon. Data comes from CouponViewModel: LiveData carries the loading flag and each
 * page of coupons, while two flows carry claim and activation results. Those results go to
 * handlers that update the adapter and usually trigger a fresh fetch. The adapter's actionStates
 * map holds the per-coupon button state: it is set on click, updated from the claim result and
 * cleared on every refreshed page. The isNotHistory flag, fixed once per view, goes as valid into
 * every fetch.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCouponBinding
import com.ralmetro.android.databinding.LayoutEmptyBonusHistoryBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenCouponHistory
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem
import ua.ralnorex.cosmos.ui.task.coupon.adapter.CouponAdapter
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponClaimBean
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponModel
import ua.ralnorex.cosmos.ui.task.dialog.DialogBonusClaimResultError
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateResponse
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.gartevan.cosmos.utils.observeInFragment

open class CouponFragment : ToolbarFragment<FragmentCouponBinding>() {

    /**
     * OpenCouponHistory is handled here, including the one raised by the toolbar button; every
     * other action falls through to the base class.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is OpenCouponHistory -> this.navigate(CouponFragmentDirections.toCouponHistory())
            else -> super.handle(action)
        }
    }

    /**
     * Assigned in onBindingCreated before any listener or observer is registered, so every
     * callback below can use it; reading it before that throws.
     */
    protected lateinit var adapter: CouponAdapter
    private val viewModel by viewModel<CouponViewModel>()

    /**
     * The third component's ToolbarNavAction reaches handleToolbarAction, which unwraps it into
     * handle, so tapping it opens the history screen.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Back(Back.Defaults(color = ContextCompat.getColor(requireActivity(), R.color.H1))),
        Title(R.string.Do, section = ToolbarSection.CENTER),
        ImageButton(
            type = ImageButtonType.BONUS_HISTORY,
            defaults = ImageButton.Defaults(action = ToolbarNavAction(OpenCouponHistory), tag = tag),
        )
    )

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun handleToolbarAction(action: ToolbarAction) {
        when (action) {
            is ToolbarNavAction -> handle(action.navAction)
            else -> super.handleToolbarAction(action)
        }
    }

    override val layoutId: Int get() = R.layout.v4

    override fun onBindingCreated(binding: FragmentCouponBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // This is false only in CouponHistoryFragment, which lets that subclass reuse all of this
        // code with a different valid argument for loading.
        val isNotHistory = this !is CouponHistoryFragment
        adapter = CouponAdapter()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view lifecycle enters RESUMED, so returning to this
            // screen, for example from the details screen, reloads the first page.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel
                    .fetchData(refresh = true, valid = isNotHistory)
            }
        }
        viewModel.getLoadingState().observe(viewLifecycleOwner){onLoaderStateChanged(this@CouponFragment, loaderState = it)}
        viewModel.getCouponsLiveData().observe(viewLifecycleOwner){onModelChanged(this@CouponFragment, binding = binding, model = it)}
        binding.couponList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            // The empty-state text comes from getTitleResId, so subclasses can change it;
            // MATCH_PARENT makes the view fill the list area.
            val emptyBinding = LayoutEmptyBonusHistoryBinding.inflate(LayoutInflater.from(context))
            emptyBinding.emptyText.text = localizationManager.getText(getTitleResId())
            emptyBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // The adapter shows this view only while isStateViewEnable is true, and onModelChanged
            // sets that flag.
            this@CouponFragment.adapter.stateView = emptyBinding.root
            // Inside apply, the unqualified adapter is the RecyclerView property, and this assigns
            // the fragment's own adapter to it.
            this.adapter = this@CouponFragment.adapter
            this@CouponFragment.adapter.setOnItemClickListener{adapter, v, pos -> openCouponDetails(this@CouponFragment, adapter, v, pos)}
            // Only taps on the child view R.id.OF in a row reach the claim and activate logic;
            // taps elsewhere on the row open details.
            this@CouponFragment.adapter.addOnItemChildClickListener(
                id = R.id.OF,
                listener = { adapter, view, position ->
                    onCouponItemClick(
                        fragment = this@CouponFragment,
                        adapter = adapter,
                        view = view,
                        position = position
                    )
                }
            )
            observeInFragment(flow = viewModel.claimFlow){onCouponClaimed(fragment = this@CouponFragment, isNotHistory = isNotHistory, bean = it)}
            observeInFragment(flow = viewModel.activateFlow){onActivateResponse(fragment = this@CouponFragment, isNotHistory = isNotHistory, response = it)}
            binding.refreshLayout.setOnRefreshListener{onRefresh(fragment = this@CouponFragment, isNotHistory = isNotHistory, it)}
            binding.refreshLayout.setOnLoadMoreListener{onLoadMore(fragment = this@CouponFragment, isNotHistory = isNotHistory, it)}
            // Load-more starts disabled and is only turned back on when the first refreshed page
            // arrives in onModelChanged.
            binding.refreshLayout.setNoMoreData(true)
        }

    }

    /**
     * Open so CouponHistoryFragment can supply its own empty-state text.
     */
    @StringRes
    open fun getTitleResId() = R.string.CL

    /**
     * Receives claim results from claimFlow after onCouponItemClick has marked the coupon USING,
     * and replaces that USING state with the outcome.
     */
    private fun onCouponClaimed(fragment: CouponFragment, isNotHistory: Boolean, bean: CouponClaimBean) {
        // "0" and "11000" both leave the coupon used; only "0" counts as a plain success
        if (bean.code == "0" || bean.code == "11000") {
            if (bean.code == "0") {
                // Success message formatted with the claimed amount and currency from the result.
                fragment.showMessage(
                    ShowMessage(
                        message = fragment.localizationManager.getText(R.string.Ya, bean.totalTrialAmount, bean.currency),
                    )
                )
            } else {
                // The dialog text is looked up by the server-supplied message key rather than a
                // fixed resource.
                DialogBonusClaimResultError.show(
                    fragment,
                    fragment.localizationManager.getTextForKey(bean.message ?: "")
                )
            }
            fragment.adapter.actionStates[bean.couponId] = CouponAdapter.ActionEnum.USED
            fragment.adapter.notifyDataSetChanged()
            fragment.viewModel.fetchData(refresh = true, valid = isNotHistory)
        } else {
            // Any other code restores the button state without refetching, so the list contents
            // stay as they were.
            fragment.adapter.actionStates[bean.couponId] = CouponAdapter.ActionEnum.NOT_USED
            fragment.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Hosts that do not implement LogoLoaderManager get no loader updates.
     */
    private fun onLoaderStateChanged(fragment: CouponFragment, loaderState: Boolean?) {
        (fragment.activity as? LogoLoaderManager)?.changeLoaderState(loaderState!!)
    }

    private fun onModelChanged(fragment: CouponFragment, binding: FragmentCouponBinding, model: CouponModel) {
        // A refresh page replaces the list, and any other page is appended; an empty appended page
        // only marks the end of the data.
        when (model.refresh) {
            true -> {
                // Cleared because the new list replaces every row the old states referred to.
                fragment.adapter.actionStates.clear()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setNoMoreData(false)
                fragment.adapter.submitList(model.list)
            }
            else -> {
                binding.refreshLayout.finishLoadMore()
                if (model.list.isEmpty()) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    fragment.adapter.addAll(model.list)
                }
            }
        }
        // The empty view shows only for an empty refresh: an empty first page turns it on, but an
        // empty load-more page leaves the existing rows and keeps it off.
        fragment.adapter.isStateViewEnable = model.refresh && model.list.isEmpty()
    }

    private fun onActivateResponse(fragment: CouponFragment, isNotHistory: Boolean, response: ActivateResponse) {
        // The response content is ignored; any activation result simply reloads the first page.
        fragment.viewModel.fetchData(valid = isNotHistory, refresh = true)
    }

    private fun onRefresh(
        fragment: CouponFragment,
        isNotHistory: Boolean,
        refreshLayout: RefreshLayout
    ) {
        fragment.viewModel.fetchData(valid = isNotHistory, refresh = true)
    }

    private fun onLoadMore(
        fragment: CouponFragment,
        isNotHistory: Boolean,
        refreshLayout: RefreshLayout
    ) {
        // With refresh = false, the result takes the append branch of onModelChanged.
        fragment.viewModel.fetchData(refresh = false, valid = isNotHistory)
    }

    private fun openCouponDetails(
        fragment: CouponFragment,
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        pos: Int
    ) {
        // A position with no item does nothing.
        fragment.adapter.getItem(pos)?.let {
            fragment.navigate(CouponFragmentDirections.toCouponDetails(dto = it))
        }
    }

    private fun onCouponItemClick(
        fragment: CouponFragment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        fragment.adapter.getItem(position)?.let {
            // Status "1" with condition 15 claims in place; status "1" with any other condition
            // navigates to the view model's action; status "6" activates first; every other status
            // does nothing.
            if (it.status == "1") {
                if (it.condition == 15) {
                    // Only this row is redrawn, so its button shows USING until onCouponClaimed
                    // replaces the state.
                    fragment.adapter.actionStates[it.id] = CouponAdapter.ActionEnum.USING
                    fragment.adapter.notifyItemChanged(position)
                    fragment.viewModel.fetchCouponClaim(item = it)
                } else {
                    fragment.navAssistant.navigate(fragment.viewModel.createCouponAction(item = it))
            }
            } else if (it.status == "6") {
                fragment.adapter.actionStates[it.id] = CouponAdapter.ActionEnum.USING
                fragment.adapter.notifyItemChanged(position)
                // The callback navigates only if the item it receives has status "1".
                fragment.viewModel.submitActivateCoupon(item = it) { fragment.navigateToCoupon(it, fragment) }
            }
        }
    }

    private fun CouponFragment.navigateToCoupon(it: CouponRespItem, fragment: CouponFragment) {
        if (it.status == "1") {
            fragment.navAssistant.navigate(fragment.viewModel.createCouponAction(item = it))
        }
    }

}
