/*
 * Shows a retention prompt as a bottom sheet dialog with a title, body text, two buttons and, when
 * a KYC bonus amount is known, a highlighted bonus line. The companion functions build an
 * instance, copy the caller's texts and handlers into its fields, then show it through a fragment
 * manager. In onViewCreated the sheet is expanded, views are bound from the bonus JSON cached in
 * preferences, and a background request refreshes the bonus, writes it back to preferences and
 * binds the views again on the main thread. Every button runs its handler, then dismisses the
 * dialog.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRetentionDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.highlightBonus
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingKycBonus
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingKycBonusExecutor
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

@StabilityInferred(parameters = 0)
class RetentionDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val DIALOG_STYLE = R.style.retention_bottom_sheet_dialog

        /**
         * Looks up an existing instance by tag in the fragment's child manager first, so repeated
         * calls reuse it rather than stacking dialogs.
         */
        fun show(
            fragment: Fragment,
            titleResId: Int? = null,
            contentResId: Int? = null,
            contentText: SpannableString? = null,
            topBtnTextResId: Int? = null,
            bottomBtnTextResId: Int? = null,
            positiveHandler: (() -> Unit)? = null,
            negativeHandler: (() -> Unit)? = null,
            dialogType: DialogType
        ) {

            val tag = RetentionDialogFragment::class.java.simpleName

            var dialog =
                fragment.childFragmentManager.findFragmentByTag(tag) as? RetentionDialogFragment

            // Only a new instance gets configured; a reused one keeps its earlier texts and
            // handlers, and this call's arguments are ignored. extraTextHandler is never set here,
            // so the extra text in VERIFICATION only dismisses.
            if (dialog == null) {
                dialog = RetentionDialogFragment()

                // A null argument leaves the field's default resource id in place.
                titleResId?.let {
                    dialog.titleResId = it
                }

                contentResId?.let {
                    dialog.contentResId = it
                }

                contentText?.let {
                    dialog.contentText = it
                }

                topBtnTextResId?.let {
                    dialog.topBtnTextResId = it
                }

                bottomBtnTextResId?.let {
                    dialog.bottomBtnTextResId = it
                }

                dialog.positiveHandler = positiveHandler
                dialog.negativeHandler = negativeHandler
                dialog.dialogType = dialogType
            }

            // dialog is null until the fragment has created its Dialog, so an instance that is
            // already showing is not shown again.
            if (dialog.dialog == null) {
                try {
                    // If show throws IllegalStateException, the code retries with showNow, which
                    // commits synchronously.
                    dialog.show(fragment.childFragmentManager, tag)
                } catch (ex: IllegalStateException) {
                    dialog.showNow(fragment.childFragmentManager, tag)
                }
            }
        }

        /**
         * Unlike show, this always builds a new instance on the activity's support fragment
         * manager, does no tag lookup, and also wires extraTextHandler.
         */
        fun showFromActivity(
            activity: FragmentActivity,
            titleResId: Int? = null,
            contentResId: Int? = null,
            contentText: SpannableString? = null,
            topBtnTextResId: Int? = null,
            bottomBtnTextResId: Int? = null,
            positiveHandler: (() -> Unit)? = null,
            negativeHandler: (() -> Unit)? = null,
            extraTextHandler: (() -> Unit)? = null,
            dialogType: DialogType
        ) {

            val tag = "SumsubRetentionDialogFragment"

            val dialog = RetentionDialogFragment()

            titleResId?.let {
                dialog.titleResId = it
            }

            contentResId?.let {
                dialog.contentResId = it
            }

            contentText?.let {
                dialog.contentText = it
            }

            topBtnTextResId?.let {
                dialog.topBtnTextResId = it
            }

            bottomBtnTextResId?.let {
                dialog.bottomBtnTextResId = it
            }

            dialog.positiveHandler = positiveHandler
            dialog.negativeHandler = negativeHandler
            dialog.extraTextHandler = extraTextHandler
            dialog.dialogType = dialogType

            // A freshly constructed instance has no Dialog yet, so this check passes for the new
            // instance.
            if (dialog.dialog == null) {
                try {
                    dialog.show(activity.supportFragmentManager, tag)
                } catch (ex: IllegalStateException) {
                    dialog.showNow(activity.supportFragmentManager, tag)
                }
            }
        }
    }

    /**
     * Picks the branch in bindViews; only REGISTRATION and VERIFICATION use the bonus amount.
     */
    enum class DialogType {
        DEFAULT,
        REGISTRATION,
        VERIFICATION
    }

    /**
     * Set in onCreateView; bindViews dereferences it with !!, so it must run only after the view
     * exists.
     */
    private var binding: FragmentRetentionDialogBinding? = null

    private var positiveHandler: (() -> Unit)? = null
    private var extraTextHandler: (() -> Unit)? = null
    private var negativeHandler: (() -> Unit)? = null
    /**
     * When not null or blank, this replaces the text from contentResId.
     */
    private var contentText: SpannableString? = null
    /**
     * These defaults apply whenever the caller passes null for the matching id.
     */
    private var titleResId: Int = R.string.retention_dialog_title
    private var contentResId: Int = R.string.retention_dialog_content
    private var topBtnTextResId: Int = R.string.retention_dialog_top_button
    private var bottomBtnTextResId: Int = R.string.retention_dialog_bottom_button

    private var dialogType: DialogType = DialogType.DEFAULT

    /**
     * Empty means no bonus; otherwise it holds the amount with a suffix, e.g. amount "25" becomes
     * "25 USD".
     */
    private var bonusAmount = ""

    /**
     * Koin's inject resolves lazily, on first access.
     */
    val prefs: SharedPreferencesManager by inject()
    private val app: CosmosApplication by inject()
    private val bonusExecutor: OnboardingKycBonusExecutor by inject()
    private val localizationManager: LocalizationManager by inject()

    // Expands the bottom sheet once laid out, capped at 90% of the screen height
    private fun setupBottomSheet(view: View) {
        var bottomSheetBehavior: BottomSheetBehavior<View>? = null

        val viewTreeObserver = view.viewTreeObserver

        // Waits for a layout pass so the sheet's measured height is available.
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The container view that the Material bottom sheet dialog places the content in.
                val bottomSheet =
                    dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {

                    bottomSheetBehavior = BottomSheetBehavior.from(it)
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                    // E.g. a 2000 px tall screen gives a 1800 px cap.
                    val peekHeight90Percent = (screenHeight * 0.9).toInt()

                    bottomSheetBehavior?.run {
                        // Peek height is the smaller of the sheet height and the cap: a 1200 px
                        // sheet keeps 1200, a 1950 px sheet gets 1800. skipCollapsed makes hiding
                        // skip the collapsed state.
                        peekHeight = it.height.coerceAtMost(peekHeight90Percent)
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                // Removes itself after the first pass, found sheet or not, so this runs once; the
                // isAlive check avoids the exception a dead observer throws.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Runs up to twice per showing, from the cache and after the request, so each branch sets
     * every view it depends on.
     */
    private fun bindViews() {

        with(binding!!) {
            val isAmountEmpty = TextUtils.isEmpty(bonusAmount)

            when (dialogType) {
                // With a bonus, the bonus title and fixed description replace the caller's texts;
                // iconView visibility is only set in this case.
                DialogType.REGISTRATION -> {
                    if (!isAmountEmpty) {
                        fourthTextView.text =
                            highlightBonus(app, R.string.registration_bonus_title, bonusAmount)
                        secondTextView.text =
                            localizationManager.getText(R.string.registration_bonus_description)
                        iconView.visibility = View.VISIBLE
                    } else {
                        fourthTextView.text = localizationManager.getText(titleResId)
                        // contentText wins over contentResId when present.
                        secondTextView.text = if (contentText.isNullOrBlank()) {
                            localizationManager.getText(contentResId)
                        } else {
                            contentText
                        }
                    }
                }

                DialogType.VERIFICATION -> {
                    if (!isAmountEmpty) {
                        fourthTextView.text =
                            highlightBonus(app, R.string.verification_bonus_title, bonusAmount)
                        // Hidden here; the fallback branch below makes it visible again.
                        secondTextView.visibility = View.GONE
                        iconView.visibility = View.VISIBLE
                    } else {
                        fourthTextView.text = localizationManager.getText(titleResId)
                        secondTextView.visibility = View.VISIBLE
                        iconView.visibility = View.GONE
                        secondTextView.text = if (contentText.isNullOrBlank()) {
                            localizationManager.getText(contentResId)
                        } else {
                            contentText
                        }
                    }

                    // The extra text shows only when a bonus exists; its click runs
                    // extraTextHandler, then dismisses.
                    thirdTextView.apply {
                        visibility = if (isAmountEmpty) View.GONE else View.VISIBLE
                        setOnClickListener(this@RetentionDialogFragment::onExtraTextClick)
                    }
                }

                // Ignores bonusAmount entirely.
                DialogType.DEFAULT -> {
                    fourthTextView.text = localizationManager.getText(titleResId)
                    secondTextView.text = if (contentText.isNullOrBlank()) {
                        localizationManager.getText(contentResId)
                    } else {
                        contentText
                    }
                }
            }

            // Button texts are set for every type: actionTextView is the top, positive button;
            // firstTextView is the bottom, negative one.
            actionTextView.text = localizationManager.getText(topBtnTextResId)
            firstTextView.text =
                localizationManager.getText(bottomBtnTextResId)

            // Setting listeners again on the second bind replaces the earlier ones rather than
            // adding more.
            actionTextView.setOnClickListener(this@RetentionDialogFragment::onPositiveClick)
            firstTextView.setOnClickListener(this@RetentionDialogFragment::onNegativeClick)
        }
    }

    /**
     * The handler runs before dismissal; dismissAllowingStateLoss still dismisses after the host's
     * state is saved.
     */
    private fun onExtraTextClick(v: View?) {
        extraTextHandler?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onPositiveClick(v: View?) {
        positiveHandler?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onNegativeClick(v: View?) {
        negativeHandler?.invoke()
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede dialog creation, which happens after onCreate, so the custom theme applies.
        setStyle(STYLE_NORMAL, DIALOG_STYLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater rather than the inflater parameter.
        binding = FragmentRetentionDialogBinding.inflate(layoutInflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        // Lets data-binding expressions in the layout follow the view lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner

        setupBottomSheet(view)

        // Show the cached bonus first, then refresh it from the server
        if (!TextUtils.isEmpty(prefs.getOnboardingKycBonusConfig())) {
            // The JSON was written by the refresh branch below on an earlier opening.
            val bonusData =
                (GsonUtils.fromJson(
                    prefs.getOnboardingKycBonusConfig(),
                    OnboardingKycBonus::class.java
                ) as OnboardingKycBonus)

            // Amount "50" yields "50 USD"; an empty amount yields "", so the bonus branches are
            // skipped.
            bonusAmount = bonusData.amount.takeIf { it.isNotEmpty() }?.let { "${it} USD" } ?: ""

            bindViews()
        }

        // Network work runs on the IO dispatcher in the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            // Outcomes other than SUCCESS and EXCEPTION leave bonusAmount as set from the cache.
            when (val response = bonusExecutor.execute(RequestParams(this))) {
                is HttpRestResponse.SUCCESS -> {
                    // Only a body code of "200" updates the amount and the cache; any other code
                    // leaves both unchanged.
                    response.response.takeIf { it.code == "200" }?.run {
                        val bonusData = data
                        bonusAmount = bonusData.let {
                            it.amount.takeIf { amount ->
                                amount.isNotEmpty()
                            }?.let { nonEmptyAmount ->
                                "$nonEmptyAmount USD"
                            } ?: ""
                        }

                        // Caches the fresh bonus so the next opening can bind immediately.
                        prefs.setOnboardingKycBonusConfig(GsonUtils.toJson(bonusData))
                    }
                }

                is HttpRestResponse.EXCEPTION -> {
                    // A failed request clears the bonus, so the second bind falls back to the
                    // caller's texts even if the cache had one.
                    bonusAmount = ""
                }
            }

            // Views may only be touched on the main thread; this bind runs after every request,
            // whatever the outcome.
            withContext(Dispatchers.Main) {
                bindViews()
            }
        }
    }
}
