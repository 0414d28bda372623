/*
 * Base bottom sheet that inflates a data-binding layout chosen by the subclass, ties the binding
 * to the view lifecycle, and releases it when the view is destroyed. The binding accessor is valid
 * only between onCreateView and onDestroyView and throws outside that range.
 */
package ua.ralnorex.cosmos.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

abstract class BaseBottomSheet<Binding : ViewDataBinding> : BottomSheetDialogFragment() {

    private var _binding: Binding? = null
    val binding: Binding
        get() = requireNotNull(_binding) { "Binding is null" }

    protected abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        _binding?.setLifecycleOwner(viewLifecycleOwner)

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.setLifecycleOwner(null)
        _binding?.unbind()
        // Clearing the reference lets the binding and its views be collected while the fragment
        // itself lives on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
    }
}
