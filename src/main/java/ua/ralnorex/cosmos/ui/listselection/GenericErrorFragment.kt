/*
 * In onViewCreated it reads GenericErrorParams from the arguments and shows the message. The
 * binding is held only from onCreateViewImpl to onDestroyView, so every later use goes through a
 * null-safe call.
 */
package ua.ralnorex.cosmos.ui.listselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.ralmetro.android.databinding.FragmentGenericErrorBinding

/**
 * Full-screen error with its message; the close button leaves the screen. It is a generic-UI
 * screen, so the legacy UIConnectorActivity can open it; it has no action bar title.
 */
class GenericErrorFragment : GenericFragment() {

    private var binding: FragmentGenericErrorBinding? = null

    override fun getActionBarTitleId(): Int = 0

    override fun onCreateViewImpl(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentGenericErrorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing or of another type, the cast gives null and the message text
        // becomes empty.
        val params = arguments?.getSerializable(ARG_PARAMS) as? GenericErrorParams
        binding?.messageText?.text = params?.message.orEmpty()
        // The close button goes through the activity's back-press dispatcher, so closing acts the
        // same as pressing Back.
        binding?.closeButton?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * newInstance and onViewCreated must use this same key.
         */
        private const val ARG_PARAMS = "PARAMS_ARG"

        fun newInstance(params: GenericErrorParams): GenericErrorFragment =
            GenericErrorFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
