package ua.ralnorex.cosmos.ui.account.status.sumsub.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentKycStartBinding
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.payment.navigationTargetPage
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

@SuppressLint("ALL")
class KycStartFragment : NavigationFragment<FragmentKycStartBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_kyc_start

    private val args by navArgs<KycStartFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdge(view)
        // Navigation runs as soon as the view exists, so this screen only forwards and shows
        // nothing of its own.
        navigateWithArgs()
    }

    override fun onBindingCreated(binding: FragmentKycStartBinding, savedInstanceState: Bundle?) {
        // No special setup needed. This fragment drives navigation in onViewCreated.
    }

    private fun navigateWithArgs() {
        // 0 is the default when no target was passed. Both it and the action to gh become null, so
        // navigationTargetPage gets no target in either case.
        val targetId = args.targetActionId.takeIf { it != 0 && it != R.id.action_kycStartFragment_to_gh }
        findNavController().navigationTargetPage(targetId)
    }

    private fun setupEdge(view: View) {
        view.applyWindowInsetsPaddingDefaults(true, true, false)
    }
}
