/*
 * Bottom sheet that shows a single bonus taken from its fragment arguments. show() attaches it to
 * the caller's child fragment manager under the class name as tag. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogBonusInfoDetailBinding
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDto

/**
 * Bottom sheet with the details of one bonus. Open it through show(), which passes the bonus as
 * an argument.
 */
class BonusInfoDetailDialog : BottomSheetDialogFragment() {

    private var binding: DialogBonusInfoDetailBinding? = null

    /**
     * Read from the arguments on each access, so it survives recreation. It is null when the sheet
     * was built without show().
     */
    val bonus: BonusDto?
        get() = arguments?.getParcelable(BONUS_ARG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the dialog uses the bottom
        // sheet theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBonusInfoDetailBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData bindings in the layout follow the view lifecycle.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no view once its view is gone. After this point binding!!
        // would throw.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val BONUS_ARG = "BONUS_ARG"

        fun show(fragment: Fragment, bonus: BonusDto) {
            val fragmentTag = BonusInfoDetailDialog::class.java.simpleName
            val dialogFragment = fragment.childFragmentManager
                .findFragmentByTag(fragmentTag) as? BonusInfoDetailDialog
                ?: BonusInfoDetailDialog().apply { arguments = bundleOf(BONUS_ARG to bonus) }
            // A found sheet that already has a dialog is not shown again. A found sheet keeps the
            // bonus it was first given, not the one passed now.
            if (dialogFragment.dialog == null) {
                dialogFragment.show(fragment.childFragmentManager, fragmentTag)
            }
        }
    }
}
