/*
 * Result screen that turns an integer result code from its navigation arguments into one of four
 * statuses. From that status it derives the title, description, icon, button texts and click
 * actions. onCreate resolves the status and must run before onBindingCreated, because every text
 * and click branch reads it. ERROR leads to deposit and VERIFY_ACCOUNT to the verification center,
 * and both show the extra button. UNDEFINED and SUCCESS share the default texts and go back.
 */
package ua.ralnorex.cosmos.ui.result.safecharge

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentResultBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.ui.result.ResultFragment
import ua.ralnorex.cosmos.ui.result.safecharge.SafechargeResultEnum.ERROR
import ua.ralnorex.cosmos.ui.result.safecharge.SafechargeResultEnum.UNDEFINED
import ua.ralnorex.cosmos.ui.result.safecharge.SafechargeResultEnum.VERIFY_ACCOUNT
import ua.gartevan.cosmos.utils.setVisibleOrGone

class SafechargeResultFragment : ResultFragment() {

    /**
     * Null until onCreate, and while null every when falls to its else branch, the same as
     * SUCCESS.
     */
    private var status: SafechargeResultEnum? = null

    private val navArgs: SafechargeResultFragmentArgs by navArgs()
    private val args: SafechargeResultFragmentArgs
        get() = navArgs

    @StringRes
    private fun getDescriptionTextId() = when (status) {
        ERROR -> R.string.Pe0
        VERIFY_ACCOUNT -> R.string.Tt
        else -> R.string.Lt
    }

    override fun getButtonTextId(): Int {
        return when (status) {
            ERROR -> R.string.Ke0
            VERIFY_ACCOUNT -> R.string.tu
            else -> R.string.Tc
        }
    }

    /**
     * Searches linearly by code, so 3 gives VERIFY_ACCOUNT and 7 gives UNDEFINED; if two entries
     * shared a code, the first declared would win.
     */
    private fun findResultEnum(value: Int): SafechargeResultEnum {
        SafechargeResultEnum.values().forEach {
            if (it.result == value) return it
        }
        return UNDEFINED
    }

    override fun onPrimaryClicked() {
        when (status) {
            ERROR -> navAssistant.navigate(OpenDeposit())
            VERIFY_ACCOUNT -> navAssistant.navigate(OpenVerificationCenter())
            else -> navigateBack()
        }
    }

    @StringRes
    private fun getTitleTextId() = when (status) {
        ERROR -> R.string.at
        else -> R.string.ps
    }

    override fun onSecondaryClicked() {
        navigateBack()
    }

    override fun onBindingCreated(binding: FragmentResultBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Only ERROR and VERIFY_ACCOUNT make the extra button visible; for VERIFY_ACCOUNT its text
        // comes from the else branch of getMessageTextId, which is Tc.
        when {
            status == ERROR || status == VERIFY_ACCOUNT -> {
                binding.button.setVisibleOrGone(true)
                binding.button.text =
                    localizationManager.getText(getMessageTextId())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = findResultEnum(args.result)
        setError(status == ERROR)
        setTitle(localizationManager.getText(getTitleTextId()))
        setDescription(localizationManager.getText(getDescriptionTextId()))
    }

    /**
     * Deposit and verification center navigations are answered by going back from this screen, and
     * any other action is cancelled.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is OpenDeposit -> {
                navigateBack()
            }
            is OpenVerificationCenter -> {
                navigateBack()
            }
            else -> NavResult.CANCEL
        }
    }

    @StringRes
    protected fun getMessageTextId(): Int {
        return when (status) {
            ERROR -> R.string.kt
            else -> R.string.Tc
        }
    }

    override fun onAttach(context : Context) {
        super.onAttach(context)
        setProgressHandler(null)
    }
}
