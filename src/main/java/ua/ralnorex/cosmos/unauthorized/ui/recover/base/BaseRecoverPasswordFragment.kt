/*
 * Serves as a base for password recovery screens. While its view exists, it registers itself with
 * the hosting activity as a touch listener. It connects the subclass's input field and submit
 * button so that both the keyboard Done action and a button tap call restorePassword. It then lets
 * the subclass finish setting up its inputs and views.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.unauthorized.base.BaseUnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.ViewExtensions
import androidx.databinding.ViewDataBinding

abstract class BaseRecoverPasswordFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {

    val app: CosmosApplication by inject()
    val viewModel: RecoverPasswordViewModel by viewModel()

    /**
     * Undoes the registration made in onViewCreated. The host must be a
     * BaseUnauthorizedUserActivity, or the cast throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as BaseUnauthorizedUserActivity).removeTouchListener(this)
    }

    /**
     * The registration and setupViews run after super, so by this point the abstract getters must
     * return views from the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseUnauthorizedUserActivity).addTouchListener(this)
        setupViews()
    }

    private fun setupViews() {
        ViewExtensions.setHintAppearanceWhenLaidOut(getInputLayout(), R.attr.X)
        getInputLayout().editText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // Only Done submits, and returning true consumes that action; any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.restorePassword()
                    return true
                }
                return false
            }
        })
        getSubmitButton().setOnClickListener {
            // Only the button path hides the keyboard before submitting.
            KeyboardUtils.hideKeyboard(activity)
            viewModel.restorePassword()
        }
        // The subclass hooks run after both listeners are attached, with initViews last.
        initInputs()
        initViews()
    }

    abstract fun initViews()

    abstract fun getSubmitButton(): View

    /**
     * If editText is null, no keyboard submit is wired.
     */
    abstract fun getInputLayout(): TextInputLayout

    abstract fun initInputs()

}
