/*
 * Inflates the subclass layout through data binding when the view is created and releases it when
 * the view is destroyed, so the binding follows the view lifecycle.
 */
package ua.ralnorex.cosmos.core.dialog.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Centred alert over a data-binding layout. The binding lives from onCreateView to onDestroyView,
 * so callers must null-check it.
 */
abstract class BindingAlertDialog<Binding : ViewDataBinding> : DialogFragment() {

    abstract fun getLayoutId(): Int

    var binding: Binding? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Tying LiveData in the layout to the view's lifecycle stops updates once the view is
        // gone, even while the fragment lives.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The owner is cleared and the binding unbound before the reference is dropped, so
        // observers cannot update a destroyed view.
        binding?.lifecycleOwner = null
        binding?.unbind()
        binding = null
    }
}
