package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.client.util.CalendarHolder;

import java.util.Calendar;
import java.util.Vector;

/**
 * Chart API. Time axis contains all labels of the 
 * chart that has been matched to screen.
 */
public class TimeAxis {
    /**
     * Date elements for time axis calculations
     */
    private static final int[] STEPS = new int[]{Calendar.MINUTE, Calendar.HOUR_OF_DAY, Calendar.DAY_OF_MONTH, 
        Calendar.MONTH, Calendar.YEAR};
    /**
     * Lengths of the steps in seconds.
     */
    private static final int[] STEP_LENGTHS = new int[]{
        60,                                 //MINUTE (sec)
        60 * 60,                            //HOUR (sec)
        24 * 60 * 60,                       //DAY (sec)
        30 * 24 * 60 * 60,                  //MONTH (sec)
        365 * 24 * 60 * 60                  //YEAR (sec)
    };
    /**
     * One multiplier array per STEPS entry, same index order; each is tried largest first, so a
     * boundary gets the coarsest round value it crosses (minutes: 30, 15, 10, 5, 1).
     */
    private static final Vector MULTIPLIERS_VECTOR = new Vector(5);
    static {
        MULTIPLIERS_VECTOR.addElement(new int[]{1, 5, 10, 15, 30});
        MULTIPLIERS_VECTOR.addElement(new int[]{1, 3, 6, 12});
        MULTIPLIERS_VECTOR.addElement(new int[]{1});
        MULTIPLIERS_VECTOR.addElement(new int[]{1, 3, 6});
        MULTIPLIERS_VECTOR.addElement(new int[]{1, 5});
    }
    private static String[] DAYS_OF_WEEK = new String[]{
        "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
    };
    private static String[] MONTHS = new String[] {
        "Jan","Feb","Mar","Apr","May","Jun",
        "Jul","Aug","Sep","Oct","Nov","Dec"
    };
    
    /**
     * Replaces the day names used by every axis; entries are indexed by Calendar.DAY_OF_WEEK - 1,
     * so the array needs seven entries starting with Sunday.
     */
    public static void setDaysLabels(String[] daysLabels) {
        DAYS_OF_WEEK = daysLabels;
    }

    /**
     * Replaces the month names used by every axis; entries are indexed by the zero-based
     * Calendar.MONTH, so twelve are needed starting with January.
     */
    public static void setMonthsLabels(String[] monthsLabels) {
        MONTHS = monthsLabels;
    }
    
    private static final int MINUTE_LENGTH = 60;
    private static final int HOUR_LENGTH = 3600;
    private static final int DAY_LENGTH = 24 * HOUR_LENGTH;
    private static final int MONTH_LENGTH = 30 * DAY_LENGTH;
    private static final int YEAR_LENGTH = 365 * DAY_LENGTH;
    private TimeAxisLabel[] labels;
    /**
     * Pads the string with a leading zero or cuts it to two chars
     * @param temp_s String to transform
     * @return String with 2 chars length
     */
    static String addZeros(String temp_s) {
        // Used for minutes, so "5" becomes "05"; longer input keeps only its first two chars
        // ("123" gives "12").
        if (temp_s.length() >= 2)
            return temp_s.substring(0, 2);
        else
            return "0" + temp_s;
    }
    /**
     * Create the labels axis for the chart's time vector
     * @param time Time vector
     * @param weekStart week start time stamp
     * @param weekEnd week end time stamp
     * @param step Step of the chart
     * @return TimeAxis 
     */
    public static TimeAxis buildAxis(int[] time, int weekStart, int weekEnd, int step) {
        TimeAxis axis = new TimeAxis();
        axis.labels = buildLabels(time, weekStart, weekEnd, step);
        return axis;
    }
    /**
     * Returns corresponding label text
     * @param calendar Calendar with current time/date 
     * @param scale Scale of the chart
     * @return Time string for label
     */
    private static String buildLabelText(Calendar calendar, int scale) {
        // The span, in seconds, picks the format: under a day "H:MM", under 30 days "Mon 5", under
        // 365 days the month name, otherwise the year.
        if (scale < DAY_LENGTH)
            return calculateHourString(calendar);
        if (scale < MONTH_LENGTH) {
            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
            String s = DAYS_OF_WEEK[day_of_week - 1] + " ";
            int month_day = calendar.get(Calendar.DATE);
            return s + month_day;
        }
        if (scale < YEAR_LENGTH){
            int month = calendar.get(Calendar.MONTH);
            if (MONTHS.length > month) {
                 return MONTHS[month];
            }else{
                System.out.println("ERROR: MONTHS = {" + MONTHS + "} + Calendar.MONTH.index = " + month);
                return " ";
            }
        }
        return "" + calendar.get(Calendar.YEAR);
    }
    /**
     * Create the labels for the time axis
     * @param time Time vector
     * @param weekStart week start time stamp
     * @param weekEnd week end time stamp
     * @param scale Scale of the chart
     * @return Array of labels
     */
    private static TimeAxisLabel[] buildLabels(int[] time, int weekStart, int weekEnd, int scale) {
        // One slot per time point. Slot i-1 holds the label for the boundary between time[i-1] and
        // time[i], so the last slot always stays null.
        TimeAxisLabel[] labels = new TimeAxisLabel[time.length];
        Calendar full_cal = CalendarHolder.getInstance();
        Calendar cal1 = CalendarHolder.getInstance();
        Calendar cal2 = CalendarHolder.getInstance();
        // Empty input gives an empty array, and buildVisibleLabels then finds nothing.
        if (time.length == 0)
            return labels;
        int[] steps = STEPS;
        int[] step_lengths = STEP_LENGTHS;
        Vector multipliers_vector = MULTIPLIERS_VECTOR;
        /**
         * Compare each pair of neighbouring time stamps, from the largest date element down
         */
        for (int i = time.length - 1; i > 0; i--) {
            // Time stamps are seconds; multiplying as long keeps seconds * 1000 from overflowing
            // int.
            long t1 = (long) time[i - 1] * (long) 1000;
            cal1.setTimeInMillis(t1);
            long t2 = (long) time[i] * (long) 1000;
            cal2.setTimeInMillis(t2);
            // Walks from YEAR down to MINUTE and stops once the slot is filled, so the coarsest
            // changed element names the label.
            for (int label = steps.length - 1; labels[i - 1] == null && label >= 0; label--) {
                int step_index = steps[label];
                int i2 = cal2.get(step_index);
                int i1 = cal1.get(step_index);
                // Only a rise counts; a wrap such as minute 59 to 0 is not taken here, because the
                // coarser element that changed was checked first.
                if (i1 < i2) {
                    //time stamps differ in this date element
                    int[] multiplier = (int[])multipliers_vector.elementAt(label);
                    for (int j = multiplier.length - 1; j >= 0; j--) {
                        // j - index of the multiplier, largest first
                        int pos = multiplier[j];
                        
                        // Integer division finds a crossed multiple: minutes 14 to 16 give 0 < 1
                        // for pos 15, but 0 == 0 for pos 30.
                        if (i1 / pos < i2 / pos) {
                            // Span in seconds, e.g. 15 minutes gives 60 * 15 = 900.
                            int label_span = step_lengths[label] * pos;
                            // Rounds t2 down to the crossed multiple; full_cal then holds that
                            // time for the label text.
                            long label_time = setCal(full_cal, step_index, pos, t2);
                            // Offset is the fraction of the way from t2 back to t1: t1 = 10:14, t2
                            // = 10:16, label at 10:15 gives -60 / -120 = 0.5. t1 == t2 never gets
                            // here, since no element rises.
                            labels[i - 1] = new TimeAxisLabel(buildLabelText(full_cal, label_span),
                                label_span, (double)(label_time - t2) / (double)(t1 - t2));
                            break;
                        }
                    }
                }
            }
        }
        return labels;
    }
    /**
     * Create time string for current settings
     * @param calendar Calendar with current time/date
     * @return Time string for calendar
     */
    static String calculateHourString(Calendar calendar) {
        String hour = String.valueOf(getHour(calendar));
        String minutes = String.valueOf(calendar.get(Calendar.MINUTE));
        return hour + ":" + addZeros(minutes);
    }
    /**
     * Draw the time axis' labels with font's color
     * @param labels Labels vector
     * @param g Instance of a graphic device
     * @param color Color to draw
     */
    public static void drawAxis(Vector labels, ChartGraphics g, int color) {
        int y = 0; // baseline
        g.setColor(color);
        for (int i = 0; i < labels.size(); i++) {
            TimeAxisLabel label = (TimeAxisLabel)labels.get(i);
            String string = label.getText();
            // Text is centred on the label's x position at baseline 0.
            g.drawString(label.getXPos() - g.getStringWidth(string) / 2, y, string);
        }
    }
    /**
     * Draw dots at the labels' positions
     * @param labels Labels vector
     * @param g Instance of a graphic device
     * @param color Color to draw
     */
    public static void drawDots(Vector labels, ChartGraphics g, int color) {
        g.setColor(color);
        for (int i = 0; i < labels.size(); i++) {
            TimeAxisLabel label = (TimeAxisLabel)labels.get(i);
            int x = label.getXPos();
            g.fillRect(x - 1, -1, x + 1, 1);
        }
    }
    /**
     * Draw vertical lines at the labels' positions
     * @param labels Labels vector
     * @param g Instance of a graphic device
     * @param color Color to draw
     * @param y0 Start Y coordinate
     * @param y1 End Y coordinate
     */
    public static void drawVerticals(Vector labels, ChartGraphics g, int color, int y0, int y1) {
        g.setColor(color);
        for (int i = 0; i < labels.size(); i++) {
            TimeAxisLabel label = (TimeAxisLabel)labels.get(i);
            int x = label.getXPos();
            g.drawLine(x, y0, x, y1);
        }
    }
    /**
     * Get the hour from calendar
     *
     * @param calendar  Calendar with current time/date
     * @return Hour from calendar
     */
    static int getHour(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
    /**
     * Rounds the time down to a multiple of the given step
     * @param cal_t Calendar to set
     * @param step_index Calendar field of the step
     * @param pos Multiplier of the step
     * @param time Calendar time stamp
     * @return rounded time in millis
     * @see java.util.Calendar
     */
    private static long setCal(Calendar cal_t, int step_index, int pos, long time) {
        // Seconds and millis are always cleared; each case zeroes the finer fields before rounding
        // its own.
        cal_t.setTimeInMillis(time);
        cal_t.set(Calendar.MILLISECOND, 0);
        cal_t.set(Calendar.SECOND, 0);
        switch (step_index) {
        case Calendar.MINUTE:
            cal_t.set(Calendar.MINUTE, pos * (cal_t.get(Calendar.MINUTE) / pos));
            break;
        case Calendar.HOUR_OF_DAY:
            cal_t.set(Calendar.MINUTE, 0);
            cal_t.set(Calendar.HOUR_OF_DAY, pos * (cal_t.get(Calendar.HOUR_OF_DAY) / pos));
            break;
        case Calendar.DAY_OF_MONTH:
            cal_t.set(Calendar.MINUTE, 0);
            cal_t.set(Calendar.HOUR_OF_DAY, 0);
            // DATE is one-based, so a result of 0 (day 3 with pos 5) is moved to the 1st.
            cal_t.set(Calendar.DATE, pos * (cal_t.get(Calendar.DATE) / pos) != 0 ? pos * (cal_t.get(Calendar.DATE) / pos) : 1);
            
            break;
        case Calendar.MONTH:
            cal_t.set(Calendar.MINUTE, 0);
            cal_t.set(Calendar.HOUR_OF_DAY, 0);
            cal_t.set(Calendar.DATE, 1);
            // MONTH is zero-based, so 0 is valid: month 4 with pos 3 becomes 3.
            cal_t.set(Calendar.MONTH, pos * (cal_t.get(Calendar.MONTH) / pos));
            break;
        case Calendar.YEAR:
        // Any field not listed is rounded as a year.
        default:
            cal_t.set(Calendar.MINUTE, 0);
            cal_t.set(Calendar.HOUR_OF_DAY, 0);
            cal_t.set(Calendar.DATE, 1);
            cal_t.set(Calendar.MONTH, 0);
            cal_t.set(Calendar.YEAR, pos * (cal_t.get(Calendar.YEAR) / pos));
        }
        return cal_t.getTimeInMillis();
    }
    /**
     * Build labels to fit the width of chart  
     * @param index0 Start index
     * @param index1 End index
     * @param step   Chart step
     * @param scale  Current scale of the chart
     * @param width  Width of the chart
     * @return Vector with time axis's labels
     */
    public Vector buildVisibleLabels(int index0, int index1, int step, int scale, int width) {
        Vector visible_labels = new Vector(20);
        // Labels whose span * 2 is below this are too fine for the zoom; the float math is
        // truncated to int.
        int min_denominator = (int) ((float) step * width / scale);
        // Indices are clamped to the labels array, so callers may pass out-of-range bounds.
        if (index1 >= labels.length)
            index1 = labels.length - 1;
        TimeAxisLabel max_value = null;
        int x_max  = 0;
        
        if (index0 < 0) 
            index0 = 0;
        // Walks right to left with one candidate. A label at least width pixels left of it emits
        // the candidate; a nearer label replaces it only with a larger scale, so ties keep the
        // rightmost. The result is in right-to-left order.
        for (int i = index1; i >= index0; i--) {
            TimeAxisLabel label = labels[i];
            if (label == null || label.getScale() * 2 < min_denominator)
                continue;
            // The offset moves the label within one step of its point's centre.
            int x = i * step + step / 2 + (int) (label.getOffset() * step);
            if (max_value != null) {
                if (x + width <= x_max) {
                    // The x position is stored on the shared label object, so every call
                    // overwrites the previous one.
                    max_value.setXPos(x_max);
                    visible_labels.addElement(max_value);
                } else if (label.getScale() <= max_value.getScale())
                    continue;
            }
            max_value = label;
            x_max = x;
        }
        // The last candidate is emitted after the loop.
        if (max_value != null) {
            max_value.setXPos(x_max);
            visible_labels.addElement(max_value);
        }
        return visible_labels;
    }
}
