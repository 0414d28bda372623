/*
 * Shows a bottom sheet with up to two time-limited retention offers, each with a live countdown,
 * and reports the user's choice through callbacks. show() puts the offer list and both callbacks
 * on a new instance. onViewCreated then sizes the sheet and calls initViews, which wires the
 * buttons and makes the first refreshRetentionViews call. That method reposts itself through the
 * main-thread handler every second while any offer is unexpired, and onDestroyView clears the
 * queue.
 */
package ua.ralnorex.cosmos.ui.payment

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRetentionDepositDialogBinding
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.ui.payment.analysis.FtdEventManager
import ua.ralnorex.cosmos.ui.payment.data.RetentionResp
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding

class DepositRetentionDialogFragment : BottomSheetDialogFragment() {
    private val localizationManager by inject<LocalizationManager>()

    private var retentionResponses: ArrayList<RetentionResp> = arrayListOf()

    private var continueListener: (() -> Unit)? = null
    private var leaveListener: (() -> Unit)? = null

    private val app by inject<CosmosApplication>()

    private val eventManager: FtdEventManager by KoinJavaComponent.inject(FtdEventManager::class.java)

    private lateinit var binding: FragmentRetentionDepositDialogBinding

    /**
     * Only message code 1001 is handled, the same code refreshRetentionViews posts, so each
     * delivered message runs one countdown refresh; returning true consumes every message.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper(), { message ->
        if (message.what == 1001) {
            refreshRetentionViews()
        }
        true
    }) {}

    /**
     * Builds the highlighted countdown from the time left until expireTime. For example,
     * 90,061,000 ms left gives days 1, hours 1, minutes 1, with seconds dropped; 3,723,000 ms
     * gives hours 1, minutes 2, seconds 3.
     */
    private fun formatRemainingTime(expireTime: Long): CharSequence {
        val diff = expireTime - System.currentTimeMillis()

        return if (diff > 24 * 60 * 60 * 1000) {  // 超过 24 小时
            val days = (diff / (24 * 60 * 60 * 1000)).toInt()
            val hours = ((diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)).toInt()
            val minutes = ((diff % (60 * 60 * 1000)) / (60 * 1000)).toInt()
            highlightItems(
                localizationManager.getText(R.string.ND, days.toString(), hours.toString(), minutes.toString()),
                listOf(
                    days.toString(),
                    hours.toString(),
                    minutes.toString()
                ),
                ContextCompat.getColor(app, R.color.n)
            )
        } else {  // 不超过 24 小时，转换为小时、分钟和秒
            val hours = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)).toInt()
            val minutes = (diff % (60 * 60 * 1000) / (60 * 1000)).toInt()
            val seconds = (diff % (60 * 1000) / 1000).toInt();
            highlightItems(
                localizationManager.getText(R.string.OD, hours.toString(), minutes.toString(), seconds.toString()),
                listOf(
                    hours.toString(),
                    minutes.toString(),
                    seconds.toString()
                ),
                ContextCompat.getColor(app, R.color.n)
            )
        }
    }

    private fun refreshRetentionViews() {
        // Clearing queued ticks first keeps at most one refresh pending, even when initViews calls
        // this directly.
        handler.removeCallbacksAndMessages(null)
        // Types other than "bonus" and "cash" are skipped. If two entries share a type, the later
        // one overwrites the earlier one's text and visibility.
        retentionResponses.forEach { response ->
            when (response.type) {
                "bonus" -> {
                    // An offer is shown only while expireTime is still ahead, so the first tick
                    // after it passes hides its container.
                    if (response.expireTime > System.currentTimeMillis()) {
                        binding.leftContainer.visibility = View.VISIBLE
                        // The same joined string goes into the localized sentence and is the item
                        // highlighted in it.
                        val contract = "${response.currencySign}${response.amount}"
                        binding.firstText.text = highlightItems(
                            localizationManager.getText(R.string.sL, contract),
                            listOf(contract),
                            ContextCompat.getColor(app, R.color.n)
                        )
                        binding.secondText.text = formatRemainingTime(response.expireTime)
                    } else {
                        binding.leftContainer.visibility = View.GONE
                    }
                }

                "cash" -> {
                    // Same rule as the bonus branch, driving the right-hand container.
                    if (response.expireTime > System.currentTimeMillis()) {
                        binding.rightContainer.visibility = View.VISIBLE
                        val contract = "${response.currencySign}${response.amount}"
                        binding.thirdText.text = highlightItems(
                            localizationManager.getText(R.string.JD, contract),
                            listOf(contract),
                            ContextCompat.getColor(app, R.color.n)
                        )
                        binding.fourthText.text = formatRemainingTime(response.expireTime)
                    } else {
                        binding.rightContainer.visibility = View.GONE
                    }
                }
            }
        }
        // The next tick is posted only while a container is visible, so the countdown stops by
        // itself once both offers expire and the bottom label switches text.
        if (binding.leftContainer.visibility == View.VISIBLE || binding.rightContainer.visibility == View.VISIBLE) {
            binding.fifthText.text = localizationManager.getText(R.string.KD)
            handler.sendEmptyMessageDelayed(1001, 1000)
        } else {
            binding.fifthText.text = localizationManager.getText(R.string.LD)
        }
    }


    /**
     * The page event is sent each time the view is created. Each button dismisses first, allowing
     * state loss, then calls its optional callback, so a null callback only closes the sheet.
     */
    private fun initViews() {
        eventManager.sendEvent("ftd_close_deposit_page")

        binding.sixthText.setOnClickListener {
            eventManager.sendEvent("leave_popup_leave")
            dismissAllowingStateLoss()
            leaveListener?.invoke()
        }

        binding.actionButton.setOnClickListener {
            eventManager.sendEvent("leave_popup_continue_deposit")
            dismissAllowingStateLoss()
            continueListener?.invoke()
        }


        refreshRetentionViews()
    }

    /**
     * Runs once, after the first layout, when the sheet's real height is known. The peek height is
     * that height capped at 90% of the screen: a 1,800 px sheet on a 1,920 px screen gets 1,728
     * px. The sheet opens expanded and skips the collapsed stop.
     */
    private fun setupBottomSheet(view: View) {
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                sheet?.let {
                    val behavior = BottomSheetBehavior.from(sheet)
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                    val maxHeight = (screenHeight * 0.9).toInt()
                    behavior.peekHeight = minOf(it.height, maxHeight)
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Removing the listener keeps later layouts from forcing the sheet back to
                // expanded.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRetentionDepositDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any queued tick so no refresh touches the binding after its view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyWindowInsetsPadding(false, true)

        binding.lifecycleOwner = viewLifecycleOwner

        setupBottomSheet(view)

        // initViews runs after setupBottomSheet and reads binding, which onCreateView assigned.
        initViews()
    }

    companion object {

        /**
         * Reuses an instance already registered under the class-name tag. Only a newly created
         * instance receives the list and the callbacks. show runs only while no dialog exists, so
         * repeated calls do not stack sheets.
         */
        fun show(
            fragment: Fragment,
            retentionResps: ArrayList<RetentionResp>,
            positiveListener: (() -> Unit)?,
            negativeListener: (() -> Unit)?
        ) {
            val retentionDialogFragmentTag = DepositRetentionDialogFragment::class.java.simpleName
            val dialogFragment =
                fragment.childFragmentManager.findFragmentByTag(retentionDialogFragmentTag) as? DepositRetentionDialogFragment ?: DepositRetentionDialogFragment().apply {
                    retentionResponses = retentionResps
                    continueListener = positiveListener
                    leaveListener = negativeListener
                }
            if (dialogFragment.dialog == null) {
                dialogFragment.show(fragment.childFragmentManager, retentionDialogFragmentTag)
            }
        }
    }
}
