/*
 * Bottom-sheet dialog that lists the withdrawal methods passed in its arguments under KEY_METHODS.
 * Picking a method posts a fragment result under METHOD_RESULT that carries the method under
 * KEY_SELECTED_METHOD, then dismisses. The footer's cancel dismisses with no result. The binding
 * is created in onCreateView and read in onViewCreated, so that order is required.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodItem
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodItemModel
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodList
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.Withdrawal2BottomsheetBinding
import ua.gartevan.cosmos.utils.enableEdgeToEdge

class MethodsBottomsheetFragment : BottomSheetDialogFragment() {

    private var binding: Withdrawal2BottomsheetBinding? = null

    /**
     * Throws if no WithdrawalMethodList was stored under KEY_METHODS; each read rebuilds the
     * wrapped list.
     */
    private val methodsFromArgs
        get() = arguments?.getParcelable<WithdrawalMethodList>(KEY_METHODS)!!.items.map { method ->
            WithdrawalMethodItemModel.MethodItemModel(method) {
                selectMethod(method)
            }
        }

    private fun selectMethod(method: WithdrawalMethodItem) {
        val bundle = Bundle()
        bundle.putParcelable(KEY_SELECTED_METHOD, method)
        // Posted before dismiss so the chosen method is handed over before the sheet closes.
        setFragmentResult(METHOD_RESULT, bundle)
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Withdrawal2BottomsheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.enableEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cancel only dismisses, so listeners of METHOD_RESULT get nothing in that case.
        binding!!.recyclerView.adapter = MethodAdapter(methodsFromArgs) { dismiss() }
    }

    companion object {

        const val KEY_METHODS = "key_methods"
        const val KEY_SELECTED_METHOD = "key_selected_method"
        const val METHODS_FRAGMENT_TAG = "withdrawal_methods"
        const val METHOD_RESULT = "method_result"
    }
}
