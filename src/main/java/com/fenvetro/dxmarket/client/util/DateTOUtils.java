package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmobile.markets.api.wrap.DateTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTOUtils {
    public static String getFormattedDate(DateTO date, String format) {
        DateFormat strDateFormat = new SimpleDateFormat(format);
        strDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The legacy Date.UTC method takes the year minus 1900 (2000 becomes 100) and a
        // zero-based month. getMonth is passed unchanged.
        return strDateFormat.format(new Date(Date.UTC(date.getYear() - 1900, date.getMonth(), date.getDay(), 0, 0, 0)));
    }
}
