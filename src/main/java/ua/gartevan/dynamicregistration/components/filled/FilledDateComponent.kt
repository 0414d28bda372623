/*
 * Renders a question as a text field that opens a Material date picker restricted to dates between
 * 30 years and a little over 18 years before today. render builds the picker once and wires it to
 * the field. A chosen day is written into the field as dd-MM-yyyy text, and text changes report
 * the question's type, key and that text to the listener. setActivity must be called before the
 * first tap, because the picker is shown through that activity's fragment manager.
 */
package ua.gartevan.dynamicregistration.components.filled

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.filled.FilledDateView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class FilledDateComponent(private val container: ViewGroup) : UIComponent<Question> {

    internal val view = FilledDateView(container)
    private var activity: FragmentActivity? = null

    /**
     * Formats epoch milliseconds as day-month-year; for example, the picker's 14 June 2006 becomes
     * "14-06-2006".
     */
    fun formatDate(date: Long) : String {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // The picker's day values are UTC midnights, so they are formatted in UTC.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(date)
    }

    fun getView() : FilledDateView {
        return view
    }


    fun render(userInput: UserInput, listener: (String, String, String) -> Unit) {
        view.setHint(userInput.title)

        // Hint animation is off while the saved value is restored, so a prefilled field shows its
        // label already raised instead of animating it.
        view.binding.dateInputLayout.setHintAnimationEnabled(false)
        view.binding.dateEditText.setTextWithNoTextChangeCallback(userInput.currentValue)
        view.binding.dateInputLayout.setHintAnimationEnabled(true)

        val calendarMin = createUtcCalendar()

        val now = System.currentTimeMillis()
        calendarMin.timeInMillis = now

        val dateDialogBuilder = MaterialDatePicker.Builder.datePicker()

        // Selectable range: from 30 years ago up to the day before the date 18 years ago
        val constraintsBuilder = CalendarConstraints.Builder()
        // Calendar is lenient, so subtracting one from the day rolls back across months: on 1
        // March 2024 this gives 28 February 2006, at the current UTC time of day.
        calendarMin.set(calendarMin.get(Calendar.YEAR) - 18, calendarMin.get(Calendar.MONTH), calendarMin.get(Calendar.DATE) - 1)
        val maxDateValue = calendarMin.timeInMillis
        constraintsBuilder.setEnd(maxDateValue)

        calendarMin.timeInMillis = now
        calendarMin.set(calendarMin.get(Calendar.YEAR) - 30, calendarMin.get(Calendar.MONTH), calendarMin.get(Calendar.DATE))
        constraintsBuilder.setStart(calendarMin.timeInMillis)
        // setEnd only bounds the months shown, and the validator is what disables days. Picker
        // days are UTC midnights and maxDate keeps the current time of day, so the day before the
        // 18-year anniversary passes date < maxDate and the anniversary itself does not.
        constraintsBuilder.setValidator(MaxDateValidator(maxDateValue))
        dateDialogBuilder.setCalendarConstraints(constraintsBuilder.build())

        val picker = dateDialogBuilder.build()

        // isAdded stops a second show while the dialog is still attached, for example on a quick
        // double tap.
        view.binding.dateEditText.setOnClickListener { v ->
                if (!picker.isAdded)
                {
                    picker.show(activity!!.supportFragmentManager, Companion.toString())
                }
        }

        picker.addOnPositiveButtonClickListener { date ->
            with(view.binding.dateEditText) {
                this.setText(formatDate(date))
            }
        }

        container.addView(view.binding.root)
        // Installed after the prefill, so restoring currentValue is not reported; the field's
        // editable text is read instead of the lambda's argument.
        view.binding.dateEditText.setTextChangeCallback { text ->
            listener(userInput.type, userInput.uniqueKey, view.binding.dateEditText.editableText.toString())
        }

    }

    fun setActivity(context : FragmentActivity) {
        activity = context
    }

    /**
     * Accepts only days strictly before maxDate. It is Parcelable because the picker saves its
     * constraints in a Parcel, and writeToParcel writes exactly the one long that the Parcel
     * constructor reads back.
     */
    class MaxDateValidator(private val maxDate: Long) : CalendarConstraints.DateValidator {
        constructor(parcel: Parcel) : this(
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(maxDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun isValid(date: Long): Boolean {
            return date < maxDate
        }

        companion object CREATOR : Parcelable.Creator<MaxDateValidator> {
            override fun createFromParcel(parcel: Parcel): MaxDateValidator {
                return MaxDateValidator(parcel)
            }

            override fun newArray(size: Int): Array<MaxDateValidator?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        /**
         * clear() resets every field; callers here then set timeInMillis, which replaces them all.
         */
        fun createUtcCalendar() : Calendar {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.clear()
            return calendar
        }
    }
}
