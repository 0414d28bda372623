package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.mobtr.api.LongDecimal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats LongDecimal-encoded and double values as text. Formatters here pin Locale.ENGLISH
 * symbols with '.' as decimal separator, except formatProfitLossRatio.
 */
public class ValueFormatUtils {
	/**
	 * Ends in '.' so a fractional pattern from getFractionalPartPattern can be appended directly.
	 * The count of '#' does not cap integer digits.
	 */
	public final static String INTEGER_PART_FORMAT_PATTERN = "############.";

	/**
	 * Integer part format
	 */
	public final static String INTEGER_PART_FORMAT_PATTERN_SPLIT_COMMA = "###,###,###,###.";

	public static final char DECIMAL_SEPARATOR = '.';

	/**
	 * Integer part for zero integer numbers format
	 */
	public final static String INTEGER_PART_ZERO_FORMAT_PATTERN = "0.";

	/**
	 * Default value format.
	 */
	public final static String DEFAULT_VALUE_FORMAT = "%.2f";

	/**
	 * Placeholder if value is incorrect (symbol mdash).
	 */
	public final static String INCORRECT_VALUE_PLACEHOLDER = "—";

	public static final int DEFAULT_FRACTIONAL_PART_LENGTH = 2;
	public static final int ZERO_FRACTIONAL_PART_LENGTH = 0;

	/**
	 * Escaped because String.split takes a regex, and a bare "." would match every character.
	 */
	public static final String DOUBLE_SPLITTER = "\\.";

	public static final String CURRENCY_USD_PATERN = "$%priceValue%";
	/**
	 * Replaced in place by the formatted number while the text around it is kept, so
	 * "$%priceValue%" becomes "$12.50".
	 */
	public static final String CURRENCY_PLACEHOLDER_PATERN = "%priceValue%";

	public static final String NAN_STRING = "N/A";

	public static final char GROUPING_SEPARATOR_COMMA = ',';

	/**
	 * Value 1234.5 with frLength 2 gives pattern "############.00" and prints "1234.50". Value 0.5
	 * gives "0.00" and prints "0.50". DecimalFormat rounds HALF_EVEN by default.
	 */
	private static DecimalFormat prepareFormatter(double value, int frLength, char separator) {
		String frPart = getFractionalPartPattern(frLength);
		String pattern = getIntegerPartPattern(value, false) + frPart;
		DecimalFormatSymbols frmSymbols =
			new DecimalFormatSymbols(Locale.ENGLISH);
		frmSymbols.setDecimalSeparator(DECIMAL_SEPARATOR);
		frmSymbols.setGroupingSeparator(separator);
		DecimalFormat formatter = new DecimalFormat(pattern, frmSymbols);
		return formatter;
	}


	private static DecimalFormat prepareFormatter(double value, int frLength) {
		return prepareFormatter(value, frLength, GROUPING_SEPARATOR_COMMA);
	}

	/**
	 * Grouping is switched off, so the output has no separators and can be read back by
	 * Double.parseDouble, as formatCurrencyNumber does.
	 */
	public static DecimalFormat prepareFormatterPure(double value, int frLength) {
		String frPart = getFractionalPartPattern(frLength);
		String pattern = getIntegerPartPattern(value, true) + frPart;
		DecimalFormatSymbols frmSymbols =
			new DecimalFormatSymbols(Locale.ENGLISH);
		frmSymbols.setDecimalSeparator(DECIMAL_SEPARATOR);
		DecimalFormat formatter = new DecimalFormat(pattern, frmSymbols);
		formatter.setGroupingUsed(false);
		return formatter;
	}

	/**
	 * Formats double value to corresponding string value.
	 *
	 * @param value value that will be formatted.
	 * @param length number of digits after the decimal point.
	 * @return formatted to string value.
	 */
	public static String formatDouble(double value, int length) {
		return prepareFormatter(value, length).format(value);
	}

	/**
	 * Formats double value to corresponding string value.
	 *
	 * @param value value that will be formatted.
	 * @param length number of digits after the decimal point.
	 * @return formatted to string value.
	 */
	public static String formatDouble(double value, int length, char separator) {
		return prepareFormatter(value, length, separator).format(value);
	}

	/**
	 * Formats value to corresponding string value.
	 *
	 * @param value long value that will be formatted.
	 * @param length number of digits after the decimal point.
	 * @return formatted to string value.
	 */
	public static String formatLongAsDouble(long value, int length) {
		double dVal = LongDecimal.toDouble(value);
		return prepareFormatter(dVal, length).format(dVal);
	}

	/**
	 * Formats value to corresponding string value.
	 *
	 * @param value long value that will be formatted.
	 * @return formatted to string value.
	 */
	public static String formatLongAsDouble(long value) {
		return formatLongAsDouble(value, DEFAULT_FRACTIONAL_PART_LENGTH);
	}

	/**
	 * Formats value to corresponding string value.
	 *  @param value long value that will be formatted.
	 *
	 */
	public static String formatLongAsDouble(long value, int length, char separator) {
		double dVal = LongDecimal.toDouble(value);
		return prepareFormatter(dVal, length, separator).format(dVal);
	}

	/**
	 * Checks if value contains mantissa longer than the default fractional length
	 *
	 * @param value we check for mantissa in
	 * @return true if string have mantissa and it is larger then the default fractional length
	 */
	public static boolean haveMantissa(String value) {
		return haveMantissa(value, DEFAULT_FRACTIONAL_PART_LENGTH);
	}

	/**
	 * Checks if value contains mantissa larger then length 'maxMantissaLength'
	 *
	 * @param value we check for mantissa in
	 * @param maxMantissaLength length of max mantissa (or min decimal digits number)
	 * @return true if string have mantissa and it is larger then 'maxMantissaLength'
	 */
	public static boolean haveMantissa(String value, int maxMantissaLength) {
		// Splits on dots: "12.345" with 2 gives true. "12" and "12." give false, since split drops
		// the empty trailing part. A null value throws.
		String[] mantissa = value.split(DOUBLE_SPLITTER);
		int length = mantissa.length;
		if(length > 1) {
			String realMantissa = mantissa[1];
			if(realMantissa.length() > maxMantissaLength) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Formats value with the currency pattern; values at or above the threshold
	 * are rounded to whole numbers, others get 2 fractional digits
	 */
	public static String formatCurrency(long value, long roundingThreshold, String currencyPattern, char separator) {
		int lengthOfFract;
		// A threshold of 0 disables rounding. At or above the threshold the value is rounded by
		// Math.round with halves going up, so 1234.5 becomes 1235 and prints without a fraction.
		if(roundingThreshold != 0 && LongDecimal.compare(value, roundingThreshold) >= 0) {
			lengthOfFract = ZERO_FRACTIONAL_PART_LENGTH;
		} else {
			lengthOfFract = DEFAULT_FRACTIONAL_PART_LENGTH;
		}
		if(lengthOfFract == ZERO_FRACTIONAL_PART_LENGTH) {
			return formatCurrency(LongDecimal.compose(Math.round(LongDecimal.toDouble(value))), currencyPattern, lengthOfFract, separator);
		}
		return formatCurrency(value, currencyPattern, lengthOfFract, separator);
	}

	/**
	 * Formats value to string representation with the currency pattern and 2 floating part digits
	 */
	public static String formatCurrency(long value, String currencyPattern, char separator) {
		return formatCurrency(value, currencyPattern, DEFAULT_FRACTIONAL_PART_LENGTH, separator);
	}

	public static String formatCurrency(double value, String currencyPattern, char separator) {
		return formatCurrency(value, currencyPattern, DEFAULT_FRACTIONAL_PART_LENGTH, separator);
	}

	/**
	 * Formats value to string representation currency and floating digits number
	 */
	public static String formatCurrency(long value, String currencyPattern, int lengthOfFract, char separator) {
		if(LongDecimal.isInfinite(value) || LongDecimal.isNaN(value)) {
			return INCORRECT_VALUE_PLACEHOLDER;
		}
		// The sign is taken off before formatting and put in front of the whole pattern, giving
		// "-$12.50" rather than "$-12.50".
		boolean isNeagative = value < 0;

		value = LongDecimal.abs(value);

		String strVal = formatLongAsDouble(value, lengthOfFract, separator);

		int beginIndex = currencyPattern.indexOf(CURRENCY_PLACEHOLDER_PATERN);
		if(beginIndex >= 0) {
			int endIndex = beginIndex + CURRENCY_PLACEHOLDER_PATERN.length();
			strVal = (isNeagative ? "-" : "")
			         + currencyPattern.substring(0, beginIndex) + strVal + currencyPattern.substring(endIndex);
		}

		return strVal;

	}

	/**
	 * Uses the ungrouped formatter, so no separator appears in the number.
	 */
	public static String formatCurrency(long value, String currencyPattern, int lengthOfFract) {
		if(LongDecimal.isInfinite(value) || LongDecimal.isNaN(value)) {
			return INCORRECT_VALUE_PLACEHOLDER;
		}
		boolean isNeagative = value < 0;

		value = LongDecimal.abs(value);

		String strVal = formatLongAsDoubleNumber(value, lengthOfFract);

		int beginIndex = currencyPattern.indexOf(CURRENCY_PLACEHOLDER_PATERN);
		if(beginIndex >= 0) {
			int endIndex = beginIndex + CURRENCY_PLACEHOLDER_PATERN.length();
			strVal = (isNeagative ? "-" : "")
					+ currencyPattern.substring(0, beginIndex) + strVal + currencyPattern.substring(endIndex);
		}

		return strVal;
	}

	public static String formatCurrency(double value, String currencyPattern, int lengthOfFract, char separator) {
		boolean isNeagative = value < 0;
		String strVal = prepareFormatter(value, lengthOfFract, separator).format(Math.abs(value));
		return formatCurrency(strVal, currencyPattern, isNeagative ? "-" : "");
	}

	/**
	 * Injects above formated value in currency pattern. e.g. value(39.97) + '$%priceValue%' => '$39.97'
	 *
	 * @param value       value that is already formated in the pretty way with separaters ',' and '.'
	 */
	public static String formatCurrency(String value, String currencyPattern) {
		int beginIndex = currencyPattern.indexOf(CURRENCY_PLACEHOLDER_PATERN);
		if(beginIndex >= 0) {
			int endIndex = beginIndex + CURRENCY_PLACEHOLDER_PATERN.length();
			//  value = at the begining the value can be marked with '-' or '+'
			String sm = "";
			// Only one leading '-' or '+' is moved ahead of the pattern, so "-39.97" with
			// "$%priceValue%" gives "-$39.97".
			if(value.startsWith("-") || value.startsWith("+")) {
				sm = value.substring(0, 1);
			}
			String strVal = sm.isEmpty() ? value : value.substring(1);

			strVal = sm + currencyPattern.substring(0, beginIndex) + strVal + currencyPattern.substring(endIndex);

			return strVal;
		} else {
			return value;
		}
	}

	/**
	 * Injects given value in currency pattern. e.g. value(39.97) + '$%priceValue%' => '$39.97'
	 *
	 * @param prettyFormatedValue       value that is already formated in the pretty way with separaters ',' and '.'
	 * @param tradeSign sign placed before the currency pattern
	 */
	public static String formatCurrency(String prettyFormatedValue, String currencyPattern, String tradeSign) {

		int beginIndex = currencyPattern.indexOf(CURRENCY_PLACEHOLDER_PATERN);
		if(beginIndex >= 0) {
			int endIndex = beginIndex + CURRENCY_PLACEHOLDER_PATERN.length();

			// tradeSign is added only when the placeholder is found; otherwise the value comes
			// back unchanged.
			prettyFormatedValue = tradeSign + currencyPattern.substring(0, beginIndex) + prettyFormatedValue + currencyPattern.substring(endIndex);
		}
		return prettyFormatedValue;
	}

	/**
	 * Appends currency sign to a values
	 */
	public static String appendCurrencySymbol(Double d, String currencySymbol, boolean signed) {

		// new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below, rounds
		// HALF_UP to 2.67. A null d throws on unboxing.
		BigDecimal dv = new BigDecimal(d);
		dv = dv.setScale(2, RoundingMode.HALF_UP);

		int beginIndex = currencySymbol.indexOf(CURRENCY_PLACEHOLDER_PATERN);
		if ( beginIndex >= 0 ) {
			int endIndex = beginIndex + CURRENCY_PLACEHOLDER_PATERN.length();
			//  value = at the begining the value can be marked with '-' or '+'
			boolean neg = dv.compareTo(BigDecimal.ZERO) < 0 ;
			dv = dv.abs();


			currencySymbol = (neg ? "-" : (signed ? "+" : "")) + currencySymbol.substring(0,beginIndex) + dv + currencySymbol.substring(endIndex);
			return currencySymbol;
		} else {
			// Without the placeholder the plain number is returned and signed is ignored; a
			// negative keeps its minus.
			return dv.toPlainString();
		}
	}

	/*
	 * Formats account values for analytics
	 */
    public static String formatAccountValueForAnalytics(Long dv) {
        String str = LongDecimal.toString(LongDecimal.compose(LongDecimal.toDouble(dv), 0, 0));
        return str;
    }

	/*
	Formats value as a plain signed number with the given fractional length
*/
	public static double formatCurrencyNumber(long value, int fractionalLength) {
		// Infinity and NaN map to 0.0 here instead of the placeholder.
		if(LongDecimal.isInfinite(value) || LongDecimal.isNaN(value)) {
			return Double.valueOf(0);
		}
		boolean isNegative = value < 0;

		value = LongDecimal.abs(value);

		// Round-trips through text to round to fractionalLength digits, so 12.3456 with 2 gives
		// 12.35.
		String strVal = formatLongAsDoubleNumber(value, fractionalLength);

		String prefix = isNegative ? "-" : "";
		strVal = prefix + strVal;
		return Double.parseDouble(strVal);
	}

	public static String formatEquity(CosmosApplication application){
		long equity = application.getAccount().getEquity();
		return formatAccountValueForAnalytics(equity);
	}

	public static String formatLongAsDoubleNumber(long value, int length) {
		double dVal = LongDecimal.toDouble(value);
		return prepareFormatterPure(dVal, length).format(dVal);
	}


    public static String formatProfitLossRatio(long lossResult, long lossAmount) {
		if(LongDecimal.isInfinite(lossResult)
			|| LongDecimal.isInfinite(lossAmount)
			|| LongDecimal.isNaN(lossResult)
			|| LongDecimal.isNaN(lossAmount)) {
			return INCORRECT_VALUE_PLACEHOLDER;
		} else {
			try {
				// Double.toString gives the shortest decimal form, avoiding the long binary
				// expansion that new BigDecimal(double) would keep.
				BigDecimal bdProfitLoseResult = new BigDecimal(Double.toString(LongDecimal.toDouble(lossResult)));
				BigDecimal bdAmount = new BigDecimal(Double.toString(LongDecimal.toDouble(lossAmount)));

				if(bdAmount.compareTo(BigDecimal.ZERO) == 0) {
					return INCORRECT_VALUE_PLACEHOLDER;
				} else {
					// The ratio is kept to 8 places, so the percentage has 6. For 25 / 200 the
					// ratio is 0.125, the percentage 12.5, and the output "+12.50%".
					BigDecimal bdPercentage = bdProfitLoseResult.divide(bdAmount, 8, RoundingMode.HALF_EVEN);
					BigDecimal bdPercentageCutted = bdPercentage.multiply(new BigDecimal("100"));
					// Built from the default locale, so its decimal separator follows the device
					// locale, unlike the ENGLISH-pinned formatters.
					DecimalFormat format = new DecimalFormat();
					format.setMinimumFractionDigits(DEFAULT_FRACTIONAL_PART_LENGTH);
					format.setMaximumFractionDigits(DEFAULT_FRACTIONAL_PART_LENGTH);
					format.setRoundingMode(RoundingMode.HALF_EVEN);
					format.setGroupingUsed(false);
					// Zero also takes the positive prefix, giving "+0.00%".
					format.setPositivePrefix("+");
					format.setNegativePrefix("-");
					return format.format(bdPercentageCutted) + "%";
				}
			} catch (Exception e) {
				// Any failure falls back to the placeholder rather than propagating.
				return INCORRECT_VALUE_PLACEHOLDER;
			}
		}

    }

	/**
	 * Formats value that is present as String to different number of mantissa
	 * @param strValue
	 * @param lowestMantissaDigit
	 */
	public static String formatStringAsDouble(String strValue, int lowestMantissaDigit) {
		// Fraction digits are cut to lowestMantissaDigit only when the string has at least that
		// many: "1.23456" with 2 gives "1.23", and "5" gives "5". Unparseable text gives "0".
		if(isDouble(strValue)) {
			double dVal = Double.parseDouble(strValue);
			return prepareFormatter(
				dVal, haveMantissa(strValue, lowestMantissaDigit - 1) ? lowestMantissaDigit : ZERO_FRACTIONAL_PART_LENGTH)
				.format(dVal);
		} else {
			return "0"; // default value = 0
		}
	}

	private static String getIntegerPartPattern(double value, boolean forPureFormat) {
		String intPart = null;
		// Strictly between -1 and 1 the pattern "0." forces a leading zero, so 0.5 prints "0.50",
		// not ".50".
		if(value > -1 && value < 1) {
			intPart = INTEGER_PART_ZERO_FORMAT_PATTERN;
		} else {
			// The comma pattern is used only by the pure formatter, which turns grouping off.
			if(forPureFormat) {
				intPart = INTEGER_PART_FORMAT_PATTERN_SPLIT_COMMA;
			} else {
				intPart = INTEGER_PART_FORMAT_PATTERN;
			}
		}

		return intPart;
	}

	/**
	 * Collects zero symbols number by length 'l' to represent
	 * fractional part of decimal format in fixed number of digits in mantissa
	 *
	 * @param l length of mantissa (or min decimal digits number to be shown)
	 * @return string of zeros with length as 'l', or '#' if 'l' is zero
	 */
	public static String getFractionalPartPattern(int l) {
		StringBuilder sb = new StringBuilder();
		// A length of 0 yields '#', which still allows one non-zero fractional digit, so 2.5
		// prints "2.5". A negative length appends nothing, and the trailing '.' then makes the
		// separator always show, so 12 prints "12.".
		if(l == ZERO_FRACTIONAL_PART_LENGTH) {
			sb.append('#');
		} else {
			// A length of 3 gives "000", which always prints that many digits, padded with zeros.
			while(l-- > 0) {
				sb.append('0');
			}
		}

		return sb.toString();
	}

	/**
	 * Checks if string contains decimal to parse from
	 *
	 * @param strVal string to parse
	 * @return true if string contains double value to parse, otherwise false
	 */
	public static boolean isDouble(String strVal) {
		// Accepts anything Double.parseDouble does, including "NaN" and "Infinity". A null
		// argument throws NullPointerException instead of returning false.
		try {
			Double.parseDouble(strVal);
		} catch(NumberFormatException e) {
			return false;
		}

		return true;
	}

	/**
	 * The context is not read; the separator is always ','.
	 */
	public static char separator(Context context) {
		return GROUPING_SEPARATOR_COMMA;
	}
}
