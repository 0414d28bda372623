/*
 * Validates the text of a TextInputLayout asynchronously after each edit and throttles rapid edits
 * with a main-thread Handler. Every path ends in startValidation, which passes the field and the
 * optional associated field to the subclass's validate.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class InputFieldValidator(
    val textInputLayout: TextInputLayout,
    val associatedTextInoutLayout: TextInputLayout?,
    private val scope: CoroutineScope,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var lastChangeTime: Long = 0
        /**
         * This is read only when text changes, after construction, so a subclass override is
         * already initialized by the time it is used.
         */
        open val debounceDelay: Long = 200

        private val validationRunnable = Runnable {
            startValidation()
        }

        init {
            textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // With debounceDelay 200 and lastChangeTime 1000, an edit at 1100 fails the
                    // check 1100 > 1200 and posts a run for 1300; a further edit at 1150 cancels
                    // that run and posts one for 1350.
                    val currentTime = System.currentTimeMillis()

                    // Validate right away if the last validation is old enough, otherwise debounce
                    if (currentTime > lastChangeTime + debounceDelay) {
                        startValidation()
                        lastChangeTime = System.currentTimeMillis()
                    } else {
                        handler.removeCallbacks(validationRunnable)
                        handler.postDelayed(validationRunnable, debounceDelay)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        private fun startValidation() {
            scope.launch {
                // The text is read when the coroutine runs, not at the moment of the edit. A
                // missing edit text yields an empty string, while associatedInput stays null when
                // there is no associated field.
                val input = textInputLayout.editText?.text?.toString().orEmpty()
                val associatedInput = associatedTextInoutLayout?.editText?.text?.toString()
                validate(input, associatedInput)
            }
        }

        abstract suspend fun validate(text: String, associatedText: String?): Boolean
    }
