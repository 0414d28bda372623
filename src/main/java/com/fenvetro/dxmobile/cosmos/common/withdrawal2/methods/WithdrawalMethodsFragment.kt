/*
 * Hosts the withdrawal methods screen: onCreateView inflates the methods layout without attaching
 * it to the container and keeps the binding, and no other behaviour is defined.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralmetro.android.databinding.Withdrawal2MethodsBinding

class WithdrawalMethodsFragment: Fragment() {

    var binding: Withdrawal2MethodsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Withdrawal2MethodsBinding.inflate(inflater, container, false).also { binding = it }.root
}
