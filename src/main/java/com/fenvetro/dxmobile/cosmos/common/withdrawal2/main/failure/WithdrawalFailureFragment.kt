/*
 * Shows the withdrawal failure screen from a view binding, and its button leaves the screen by
 * popping the hosting activity's fragment back stack.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.failure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralmetro.android.databinding.Withdrawal2FailureBinding

class WithdrawalFailureFragment : Fragment() {

    /**
     * Set in onCreateView and null before that, so onViewCreated reaches the button through safe
     * calls.
     */
    var binding: Withdrawal2FailureBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Withdrawal2FailureBinding.inflate(inflater, container, false)
        // onCreateView must return a non-null View; binding was assigned on the line above, so the
        // throw branch only guards the nullable type.
        return binding?.root ?: throw NullPointerException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.button?.setOnClickListener {
            // If the fragment is detached, activity is null and the tap does nothing.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

}
