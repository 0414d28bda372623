/*
 * Groups the integer digits of a numeric string into threes separated by spaces and keeps the
 * fractional part as it is, so "1234567.89" becomes "1 234 567.89".
 */
package com.fenvetro.dxmarket.client.util;

public class QuantityFormatter {

    private static final String QUANTITY_PATTERN = "[0-9.]+";
    private static final int DELIMITED_DIGIT_COUNT = 3;

    public static String formatQuantity(String input) {
        // matches tests the whole string, so empty input, signs, commas or spaces all give "NaN".
        if (!input.matches(QUANTITY_PATTERN)) {
            return "NaN";
        }

        StringBuilder formattedInput = new StringBuilder();

        boolean containsDecimalPoint = input.contains(".");
        int lastDigitIndex = containsDecimalPoint ?
                input.indexOf(".")
                : input.length();

        // The leftover digits go first: for "1234567" the integer length is 7, so "1" is written
        // before the groups "234" and "567".
        int startIndex = lastDigitIndex % DELIMITED_DIGIT_COUNT;
        formattedInput.append(input.substring(0, startIndex));
        while (startIndex + DELIMITED_DIGIT_COUNT <= lastDigitIndex) {
            // No space is written when the integer part is an exact multiple of three digits, so
            // "123456" becomes "123 456" with no leading space.
            if (startIndex > 0) {
                formattedInput.append(' ');
            }
            formattedInput.append(input.substring(startIndex, startIndex + DELIMITED_DIGIT_COUNT));
            startIndex += DELIMITED_DIGIT_COUNT;
        }

        String fractionalPart = "";
        if (containsDecimalPoint) {
            // Everything from the first dot onward is copied unchanged, including any further
            // dots.
            fractionalPart = input.substring(lastDigitIndex, input.length());
        }
        formattedInput.append(fractionalPart);

        return formattedInput.toString();
    }

}
