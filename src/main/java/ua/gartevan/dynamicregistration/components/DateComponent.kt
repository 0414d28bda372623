/*
 * Shows a date field backed by a MaterialDatePicker. bind fills the field from currentValue
 * without reporting it. It builds a picker limited to the range from 30 years ago up to 18 years
 * and one day ago, measured in UTC from the current moment, and opens it when the field is
 * clicked. The chosen date is written as dd-MM-yyyy, and every text change is reported to the
 * listener. setActivity must be called before the first click, because showing the picker needs
 * the activity's fragment manager.
 */
package ua.gartevan.dynamicregistration.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.components.uiViews.DateView
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.Question

class DateComponent(private val container: ViewGroup) : UIComponent<Question> {

    val dateView = createView(container)

    private var activity: FragmentActivity? = null

    fun createView(container: ViewGroup): DateView {
        return DateView(container)
    }

    fun bind(
        userInput: UserInput,
        listener: ReportUserInputUpdate
    ) {

        dateView.setHint(userInput.title)

        dateView.binding.textInputLayout.isHintAnimationEnabled = false
        dateView.binding.editText.setTextWithNoTextChangeCallback(userInput.currentValue)
        dateView.binding.textInputLayout.isHintAnimationEnabled = true

        // Create the date picker builder and set the extra parameters.
        val calendar = getUtcCalendar()

        // Both bounds are derived from this single instant, so the start and end of the range
        // always come from the same "now".
        val currentTime = System.currentTimeMillis()
        calendar.timeInMillis = currentTime
        val builder = MaterialDatePicker.Builder.datePicker()

        //calendarConstraints
        val calendarConstraints: CalendarConstraints.Builder = CalendarConstraints.Builder()

        // Latest selectable date: 18 years back, one day earlier.
        calendar.set(
            calendar[Calendar.YEAR] - 18,
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH] - 1
        )
        val maxDate = calendar.timeInMillis
        calendarConstraints.setEnd(maxDate)

        // The calendar is reset to now first; otherwise the 30 years would be subtracted from the
        // already shifted end date.
        calendar.timeInMillis = currentTime
        calendar.set(
            calendar[Calendar.YEAR] - 30,
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )

        val minDate = calendar.timeInMillis
        calendarConstraints.setStart(minDate)
        // The constraint builder's start and end bound the months that can be shown, while the
        // validator rejects individual days at or after maxDate.
        calendarConstraints.setValidator(MaxDateValidator(maxDate))

        builder.setCalendarConstraints(calendarConstraints.build())

        // One picker is built per bind and reused for every click on the field.
        val picker = builder.build()

        dateView.binding.editText.setOnClickListener { view ->
            showPicker(picker, view)
        }

        // The selection arrives as milliseconds at UTC midnight. Setting the text here triggers
        // the text-change callback, which reports the new value.
        picker.addOnPositiveButtonClickListener { date ->
            dateView.binding.editText.setText(formatDate(date as Long))
        }

        container.addView(dateView.binding.root)

        dateView.binding.editText.setTextChangeCallback { text ->
            onTextChanged(listener, userInput, text)
        }

        // The field is enabled only when the input is required, so optional inputs are shown
        // disabled.
        dateView.binding.textInputLayout.isEnabled = userInput.isRequired

    }

    fun setActivity(context: FragmentActivity) {
        activity = context
    }

    private fun showPicker(picker: MaterialDatePicker<Long>, view: View) {
        // The picker is shown only if it is not already added, so a second click while it is open
        // does nothing.
        if (picker.isAdded) return
        // activity!! throws if setActivity was never called.
        picker.show(activity!!.supportFragmentManager, Companion.toString())
    }

    private fun onTextChanged(listener: ReportUserInputUpdate, userInput: UserInput, editable: String?){
        // What gets reported is the field's full current text, not the editable argument.
        listener(userInput.type, userInput.uniqueKey, dateView.binding.editText.editableText.toString())
    }

    fun formatDate(date: Long): String {
        // Locale.US keeps the digits and separators the same whatever the device locale is.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // Picker selections are UTC midnight, so they are formatted in UTC.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    companion object {

        /**
         * Returns a cleared calendar in the UTC time zone.
         */
        fun getUtcCalendar(): Calendar {
            // clear() resets every field, so the returned calendar stays at the epoch in UTC until
            // a time is set.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.clear()
            return calendar
        }

    }

    /**
     * Restricts selection to days strictly before maxDate. It is Parcelable because
     * CalendarConstraints carries its validator, and writeToParcel and CREATOR round-trip only
     * maxDate.
     */
    class MaxDateValidator(private val maxDate: Long) : CalendarConstraints.DateValidator {
        override fun isValid(date: Long): Boolean {
            return date < maxDate
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(maxDate)
        }

        constructor(parcel: Parcel) : this(parcel.readLong())

        companion object CREATOR : Parcelable.Creator<MaxDateValidator> {
            override fun createFromParcel(parcel: Parcel): MaxDateValidator {
                return MaxDateValidator(parcel)
            }

            override fun newArray(size: Int): Array<MaxDateValidator?> {
                return arrayOfNulls(size)
            }
        }
    }

}
