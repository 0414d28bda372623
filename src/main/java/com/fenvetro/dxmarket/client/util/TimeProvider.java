/*
 * Interface with one method that hands callers a Calendar.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.Calendar;

public interface TimeProvider {

    Calendar getCalendar();

}
