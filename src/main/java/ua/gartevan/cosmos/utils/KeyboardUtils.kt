/*
 * Shows and hides the soft keyboard through InputMethodManager. Each public method returns quietly
 * when given null. Showing needs a focused view: showSoftKeyboard gets one by requesting focus,
 * and the activity variants take the activity's currentFocus. Hiding works through the window
 * token of whichever view is passed or found.
 */
package ua.gartevan.cosmos.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

class KeyboardUtils {
    companion object {
        private fun showSoftKeyboard(text: EditText) {
            // Focus is requested first because the input method shows only for a focused view.
            text.requestFocus()
            text.context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { service ->
                (service as InputMethodManager).showSoftInput(
                    text,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }

        /**
         * The view defaults to the activity's focused view, but the service comes from the
         * activity, so a null activity hides nothing even when a view is given.
         */
        fun hideKeyboard(activity: Activity?, view: View? = activity?.currentFocus) {
            view?.run {
                (activity?.getSystemService(
                    Activity.INPUT_METHOD_SERVICE
                ) as InputMethodManager?)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        fun hideKeyboardForView(view: View?) {
            view?.run {
                (context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        /**
         * This uses the EditText's own context and window token, so no activity is needed.
         */
        fun hideKeyboardFromEditText(editText: EditText?) {
            if (editText != null) {
                (editText.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager)
                    .hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }

        fun hideKeyboardFromActivity(activity: FragmentActivity?) {
            val view = activity?.currentFocus
            val methodManager = activity?.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            )
            if (view != null && methodManager != null) {
                (methodManager as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        fun showKeyboardWhenReady(editText: EditText?) {
            if (editText == null) return

            // Posting defers the request until the view's queued work has run, so it is not made
            // before the view can take focus.
            editText.post {
                showSoftKeyboard(editText)
            }
        }

        fun showKeyboard(activity: FragmentActivity?) {
            val view = activity?.currentFocus
            val methodManager = activity?.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            )
            // With no focused view nothing is shown.
            if (view != null && methodManager != null) {
                (methodManager as InputMethodManager)
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
