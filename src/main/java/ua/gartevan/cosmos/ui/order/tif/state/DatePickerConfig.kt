/*
 * Mutable millisecond bounds and selection that the controller rewrites in place.
 */
package ua.gartevan.cosmos.ui.order.tif.state

class DatePickerConfig {

    var selectedDate: Long = 0L
    var maxDate: Long = 0L
    var minDate: Long = 0L

}
