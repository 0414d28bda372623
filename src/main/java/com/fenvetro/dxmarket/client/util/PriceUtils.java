/*
 * Splits a LongDecimal price string into three parts for display: the text before a highlighted
 * group, the group itself, and any trailing digits. The split point depends on the characteristic
 * argument, the precision that LongDecimal reports and the position of the decimal point.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.api.LongDecimal;

public class PriceUtils {

    public static String[] split(long price, int characteristic) {
        String s = LongDecimal.toString(price);
        int p = LongDecimal.getPrecision(price);
        // NaN and infinite values are returned whole in the first part, with the other two parts
        // empty.
        if (LongDecimal.isNaN(price) || LongDecimal.isInfinite(price)) {
            return new String[] { s, "", "" };
        }
        int l = s.length() - 1;
        // When characteristic exceeds the precision by exactly one, the last character alone
        // becomes the middle part; a larger gap returns the whole string unsplit.
        if (characteristic > p) {
            if (characteristic - p == 1 && s.length() > 0) {
                return new String[] { s.substring(0, l), s.substring(l), "" };
            } else {
                return new String[] { s, "", "" };
            }
        }

        int dotIndex = s.indexOf('.');
        int i = l;
        boolean hasDot = dotIndex >= 0;
        if (hasDot) {
            i = dotIndex;
        }
        boolean hasScale = p > characteristic;
        boolean hasDotWithoutScale = hasDot && characteristic < 2;

        // Example: for "1.23456" with a precision of 5 and characteristic 3, the dot is at index 1
        // and splitIndex is 1 + 3 - 1 = 3, giving "1.2", "34" and "56". With characteristic 1,
        // splitIndex is 0 and the parts are "", "1.2" and "3456".
        int splitIndex = i + characteristic - (hasDotWithoutScale ? 2 : 1);

        return new String[]{
            s.substring(0, Math.max(splitIndex, 0)),
            s.substring(Math.max(splitIndex, 0), splitIndex + (hasDotWithoutScale && characteristic > 0 ? 3 : 2)),
            hasScale ? s.substring(splitIndex + (hasDotWithoutScale && characteristic > 0 ? 3 : 2)) : ""
        };
    }
}
